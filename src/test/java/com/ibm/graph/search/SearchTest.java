/*
 * Checks vertex lookups in a Net: by name, with or without regard to case, and by substring match
 * on the value stored under a key in each vertex's system or user dictionary. Results come back
 * either as a list or as an enumeration. The expected lists follow the order in which the helper
 * added the vertices.
 */
package com.ibm.graph.search;

import static org.junit.Assert.*;

import com.ibm.graph.Net;
import com.ibm.graph.Vertex;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SearchTest {

  private static Vertex vertex(Net net, String name) {
    Vertex v = new Vertex();
    v.setName(name);
    net.add(v);
    return v;
  }

  @Test
  public void searchByName() {
    Net net = new Net();
    Vertex a = vertex(net, "Alpha"), b = vertex(net, "alphabet");
    vertex(net, "beta");
    // With false, case counts, so "Alpha" is left out while "alphabet" matches; with true, "ALPHA"
    // finds both.
    assertEquals(List.of(b), NameSearch.searchVertices(net, "alpha", false));
    assertEquals(List.of(a, b), NameSearch.searchVertices(net, "ALPHA", true));
    // A null name yields an empty list, but a null net throws IllegalArgumentException.
    assertTrue(NameSearch.searchVertices(net, null, true).isEmpty());
    try {
      NameSearch.searchVertices(null, "a", true);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void searchByKeySubstring() {
    Net net = new Net();
    Vertex a = vertex(net, "a"), b = vertex(net, "b"), c = vertex(net, "c");
    a.systemdict.def("k", (Object)"red apple");
    b.systemdict.def("k", 5);
    c.systemdict.def("k", (Object)"green");
    // c's "applet" sits in the user dictionary, so the system-key search for "apple" finds only a.
    c.userdict.def("u", (Object)"applet");
    assertEquals(List.of(a), Collections.list(Search.enumerateVerticesBySystemKeySubstringSearch(net, "k", "apple")));
    // The size reflects the enumeration built by the call just before, so this check must follow
    // it.
    assertEquals(1, Search.getEnumerationSize());
    assertEquals(List.of(a, c), Search.getVerticesBySystemKeySubstringSearch(net, "k", "e"));
    assertEquals(List.of(c), Collections.list(Search.enumerateVerticesByUserKeySubstringSearch(net, "u", "app")));
    // An empty substring matches every vertex that has the key; only c defines "u".
    assertEquals(List.of(c), Search.getVerticesByUserKeySubstringSearch(net, "u", ""));
    assertTrue(Search.getVerticesBySystemKeySubstringSearch(net, null, "a").isEmpty());
    // Unlike NameSearch, a null net gives an empty enumeration instead of an exception.
    assertFalse(Search.enumerateVerticesByUserKeySubstringSearch(null, "u", "a").hasMoreElements());
  }
}
