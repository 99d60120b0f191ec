/*
 * Collects the vertices of a net whose name contains a pattern, optionally ignoring case by
 * upper-casing both the pattern and each name before comparing.
 */
package com.ibm.graph.search;

import com.ibm.graph.Net;
import com.ibm.graph.Vertex;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Name search utility.
 */
public class NameSearch {
  private static final String _$strClassName = "NameSearch";

  public static Vector searchVertices(Net graph, String strPattern, boolean zIgnoreCase) throws IllegalArgumentException {
    if (graph == null)
      throw new IllegalArgumentException(
                                "[NameSearch.searchVertices(null,String)] " +
                                "Null net."
                                        );

    Vector vector = new Vector();
    // A null pattern returns an empty vector, while an empty pattern matches every named vertex.
    if (strPattern != null) {
      // Example: pattern "ab" with case ignored becomes "AB" and matches name "xAbc" via "XABC".
      String strPatternUpperCase = zIgnoreCase ? strPattern.toUpperCase() : strPattern;
      Enumeration enu = graph.enumerateVertices();
      Vertex vertex;
      String str;
      while (enu.hasMoreElements()) {
        vertex = (Vertex)enu.nextElement();
        str = vertex.getName();
        if (zIgnoreCase && str != null)
          str = str.toUpperCase();
        // Vertices without a name never match.
        if (str!=null) {
          if (str.indexOf(strPatternUpperCase) != -1) {
            vector.addElement(vertex);
          }
        }
      }
    }

    return vector;
  }
}

// End of file
