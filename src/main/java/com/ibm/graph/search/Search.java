package com.ibm.graph.search;

import com.ibm.graph.GraphObject;
import com.ibm.graph.Net;
import com.ibm.graph.Vertex;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Vertex searching using optional information contained in dictionaries.
 * @see com.ibm.graph.Net
 * @see com.ibm.graph.Vertex
 */
public class Search {
  /**
   * One value shared by every caller and thread. It holds the result count of the latest search
   * that reached a helper. A null net or key returns earlier, so it leaves this value unchanged.
   */
  private static int _iEnumerationSize;
  private static final String _$strClassName = "Search";

  /**
   * Only String values are tested. Vertices whose value under the key is null or not a String are
   * left out. An empty substring matches every String value, because indexOf("") is 0.
   */
  private static Vector _getVerticesBySystemKeySubstringSearch(Net net, Object key, String strSubstring) {
    Vector vResult = new Vector();
    Vertex vertex;
    Object objectValue;
    String strValue;

    // Create the invariant part of the search "family".
    Enumeration enu = net.enumerateVerticesBySystemKey(key);

    while (enu.hasMoreElements()) {
      vertex = (Vertex)enu.nextElement();
      objectValue = vertex.systemdict.get(key);
      if (objectValue != null) {
        // A non-String value makes the cast throw, and continue moves on to the next vertex
        // instead of ending the search.
        try {strValue = (String)objectValue;} catch(ClassCastException e) {continue;}
        if (strValue.indexOf(strSubstring)>=0)
          vResult.addElement(vertex);
      }
    }
    // Set after the loop, so getEnumerationSize reports this search's count. For example, 3
    // matches among 10 vertices gives 3.
    _iEnumerationSize = vResult.size();
    return vResult;
  }

  /**
   * Same rules as the system-key helper, but the values are read from userdict.
   */
  private static Vector _getVerticesByUserKeySubstringSearch(Net net, Object key, String strSubstring) {
    Vector vResult = new Vector();
    Vertex vertex;
    Object objectValue;
    String strValue;

    // Create the invariant part of the search "family".
    Enumeration enu = net.enumerateVerticesByUserKey(key);

    while (enu.hasMoreElements()) {
      vertex = (Vertex)enu.nextElement();
      objectValue = vertex.userdict.get(key);
      if (objectValue != null) {
        // A non-String value makes the cast throw, and continue moves on to the next vertex
        // instead of ending the search.
        try {strValue = (String)objectValue;} catch(ClassCastException e) {continue;}
        if (strValue.indexOf(strSubstring)>=0)
          vResult.addElement(vertex);
      }
    }
    _iEnumerationSize = vResult.size();
    return vResult;
  }

  /**
   * Search the vertices by the <i>system information dictionary</i> for substring matches of a string value given a key.
   * @param net Net.
   * @param key Key value within the dictionary.
   * @param strSubstring Substring to search for.
   * @return an enumeration on the set of vertices <code>v</code> that contain the specific key in which that key value
   * <code>vS.indexOf(substring) != -1</code> where <code>vS</code> is either a String object or an empty enumeration
   * if either <code>net</code> or <code>key</code> is <code>null</code>.
   * @see com.ibm.graph.Vertex
   */
  public static Enumeration enumerateVerticesBySystemKeySubstringSearch(Net net, Object key, String strSubstring) {
    // The null checks come before the helper, so a rejected call returns the shared empty
    // enumeration and does not reset the recorded size.
    if (net == null)
      return GraphObject.EMPTY_ENUMERATION;
    else if (key == null)
      return GraphObject.EMPTY_ENUMERATION;
    Vector vResult = _getVerticesBySystemKeySubstringSearch(net, key, strSubstring);
    // The enumeration walks a vector made for this call alone. Its length is what
    // getEnumerationSize reports until another search runs.
    return vResult.elements();
  }

  /**
   * Search the vertices by the <i>user information dictionary</i> for substring matches of a string value given a key.
   * @param net Net.
   * @param key Key value within the dictionary.
   * @param strSubstring Substring to search for.
   * @return an enumeration on the set of vertices <code>v</code> that contain the specific key in which that key value
   * <code>vS.indexOf(substring) >= 0</code> where <code>vS</code> is either a String object or an empty enumeration
   * if either <code>net</code> or <code>key</code> is <code>null</code>.
   * @see com.ibm.graph.Vertex
   */
  public static Enumeration enumerateVerticesByUserKeySubstringSearch(Net net, Object key, String strSubstring) {
    if (net == null)
      return GraphObject.EMPTY_ENUMERATION;
    else if (key == null)
      return GraphObject.EMPTY_ENUMERATION;
    Vector vResult = _getVerticesByUserKeySubstringSearch(net, key, strSubstring);
    return vResult.elements();
  }

  /**
   * Get the size of the enumeration.
   * This method is used to gather the size information for search methods that return Enumeration objects.
   * Because enumerations do not support size queries, the size is taken from the number of elements
   * in the vector on which the enumeration is based on.
   * <i>CAUTION: This method will return the size information of the last search performed by this class,
   * shared across all threads.</i>
   * @return an enumeration size.
   */
  public static int getEnumerationSize() {
    // Not synchronized. After a concurrent search this may be the count from another thread's call
    // rather than the caller's.
    return _iEnumerationSize;
  }

  /**
   * Search the vertices by the <i>system information dictionary</i> for substring matches of a string value given a key.
   * @param net Net.
   * @param key Key value within the dictionary.
   * @param strSubstring Substring to search for.
   * @return vector set whose elements are the vertices <code>v</code> that contain the specific key in which that key value
   * <code>vS.indexOf(substring) >= 0</code> where <code>vS</code> is either a String object or an empty vector
   * if either <code>net</code> or <code>key</code> is <code>null</code>.
   * @see com.ibm.graph.Vertex
   */
  public static Vector getVerticesBySystemKeySubstringSearch(Net net, Object key, String strSubstring) {
    // Each rejected call gets its own new empty vector, so callers may add to the result without
    // affecting anyone else.
    if (net == null || key == null)
      return new Vector();
    return _getVerticesBySystemKeySubstringSearch(net, key, strSubstring);
  }

  /**
   * Search the vertices by the <i>user information dictionary</i> for substring matches of a string value given a key.
   * @param net Net.
   * @param key Key value within the dictionary.
   * @param strSubstring Substring to search for.
   * @return vector set whose elements are the vertices <code>v</code> that contain the specific key in which that key value
   * <code>vS.indexOf(substring) >= 0</code> where <code>vS</code> is either a String object or an empty vector
   * if either <code>net</code> or <code>key</code> is <code>null</code>.
   * @see com.ibm.graph.Vertex
   */
  public static Vector getVerticesByUserKeySubstringSearch(Net net, Object key, String strSubstring) {
    if (net == null || key == null)
      return new Vector();
    return _getVerticesByUserKeySubstringSearch(net, key, strSubstring);
  }

}

// End of file
