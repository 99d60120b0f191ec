/*
 * Tests for Net covering building and editing, cloning, text output, breadth- and depth-first
 * traversal, connected components, edge and kind queries, keys set across vertices and edges, and
 * roots. The static helpers vertex, vertices and list are also used by the other graph tests, and
 * sample builds the fixed net that several tests walk.
 */
package com.ibm.graph;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class NetTest {

  static Vertex vertex(String name) {
    Vertex v = new Vertex();
    v.setName(name);
    return v;
  }

  /**
   * Vertices are named v0 up to v(n-1), which is the name toString shows in textForms.
   */
  static Vertex[] vertices(int n) {
    Vertex[] v = new Vertex[n];
    for (int i = 0; i < n; i++) v[i] = vertex("v" + i);
    return v;
  }

  /**
   * Turning the enumeration into a List lets tests compare order with List.of.
   */
  static List<Object> list(Enumeration e) {
    return Collections.list(e);
  }

  @Test
  public void buildAndEdit() throws Exception {
    Net net = new Net();
    Vertex[] v = vertices(4);
    Edge e01 = new Edge(v[0], v[1]);
    // Adding an edge brings both ends into the net; adding the same edge again returns false.
    assertTrue(net.add(e01));
    assertEquals(2, net.sizeVertices());
    assertFalse(net.add(e01));
    assertTrue(net.add(new Edge(v[1], v[2])));
    assertEquals(2, v[1].degree(net));

    // Removing v1 also removes both of its edges and takes v1 out of every net.
    assertTrue(net.remove(v[1]));
    assertEquals(0, net.sizeEdges());
    assertEquals(0, v[0].degree());
    assertEquals(0, v[1].getNetCount());

    Edge e02 = new Edge(v[0], v[2]);
    net.insertEdgeAt(e02, 0);
    assertSame(e02, net.edgeAt(0));
    try {
      // Inserting an edge the net already holds throws EdgeExistsException.
      net.insertEdgeAt(e02, 0);
      fail();
    } catch (EdgeExistsException expected) {
    }

    // With v1 removed the vertices are v0 then v2, so v2 is at index 1.
    assertEquals(1, net.whereVertex(v[2]));
    // Replacing v2 at index 1 with v3 drops v2 and also the edge e02 that touched it.
    net.setVertexAt(v[3], 1);
    assertEquals(1, net.whereVertex(v[3]));
    assertFalse(net.contains(v[2]));
    assertFalse(net.contains(e02));
    try {
      net.whereVertex(v[2]);
      fail();
    } catch (VertexMissingException expected) {
    }
    try {
      // v3 is already in the net, so placing it at index 0 throws VertexExistsException.
      net.setVertexAt(v[3], 0);
      fail();
    } catch (VertexExistsException expected) {
    }
  }

  @Test
  public void cloneSharesTheElements() throws Exception {
    Net net = new Net();
    Vertex[] v = vertices(3);
    net.add(new Edge(v[0], v[1]));
    net.add(v[2]);
    // The clone holds the same vertex and edge objects in the same order, so each belongs to two
    // nets.
    Net copy = (Net)net.clone();
    assertEquals(list(net.enumerateVertices()), list(copy.enumerateVertices()));
    assertEquals(list(net.enumerateEdges()), list(copy.enumerateEdges()));
    assertEquals(2, v[0].getNetCount());
    assertTrue(net.hasSharedEdges());
    assertTrue(net.hasSharedVerticesWith(copy));
    assertTrue(net.hasSharedEdgesWith(new Net[] {new Net(), copy}));

    // Clearing the copy detaches its elements from the copy alone, leaving v0 in one net with its
    // edge intact.
    copy.clear();
    assertTrue(copy.isEmpty());
    assertEquals(1, v[0].getNetCount());
    assertEquals(1, v[0].degree(net));
    assertFalse(net.hasSharedVertices());

    // Deleting the net detaches everything, leaving v0 with no edges and no nets.
    net.delete();
    assertEquals(0, v[0].degree());
    assertEquals(0, v[0].getNetCount());
  }

  @Test
  public void textForms() {
    Net net = new Net();
    Vertex[] v = vertices(2);
    net.add(new Edge(v[0], v[1], true));
    // The exact layout is checked, including the empty quotes an unnamed edge prints.
    assertEquals("Vertices: \n{\n  [Vertex \"v0\"] \n  [Vertex \"v1\"] \n}\n Edges: \n{\n"
        + "  [Edge \"\" from [Vertex \"v0\"] to [Vertex \"v1\"]] \n}", net.toString());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    net.print(new PrintStream(bytes, true), 0);
    String out = bytes.toString();
    assertTrue(out.startsWith("Net:"));
    // At indent 0, each element is printed four spaces in under the Net header.
    assertTrue(out.contains("\n    Vertex: [Vertex \"v1\"]"));
    assertTrue(out.contains("\n    Edge: [Edge \"\" from [Vertex \"v0\"] to [Vertex \"v1\"]]"));
  }

  /** 0 -> 1 -> 2, 3 -> 1, 2 - 4 undirected; 5 alone. */
  private static Net sample(Vertex[] v) {
    Net net = new Net();
    net.add(new Edge(v[0], v[1], true));
    net.add(new Edge(v[1], v[2], true));
    net.add(new Edge(v[3], v[1], true));
    net.add(new Edge(v[2], v[4]));
    net.add(v[5]);
    return net;
  }

  @Test
  public void breadthFirstWithLevels() throws Exception {
    Vertex[] v = vertices(6);
    Net net = sample(v);
    // Directed edges are followed forwards only and undirected ones both ways, so v3 is never
    // reached; the lvl key records each vertex's distance, v2 at 2 and v4 at 3.
    assertEquals(list(net.enumerateBreadthFirstTraversal(v[0], "lvl")),
        List.of(v[0], v[1], v[2], v[4]));
    assertEquals(2, v[2].systemdict.getInteger("lvl"));
    assertEquals(3, v[4].systemdict.getInteger("lvl"));
    // With the last argument true, edges are also followed against their direction, so from v4 the
    // walk reaches v1, v0 and v3.
    assertEquals(list(net.enumerateBreadthFirstTraversal(v[4], null, true)),
        List.of(v[4], v[2], v[1], v[0], v[3]));
    // By default, v4 reaches only v2, since v1 to v2 is not followed backwards.
    assertEquals(list(net.enumerateBreadthFirstTraversal(v[4])), List.of(v[4], v[2]));
  }

  @Test
  public void depthFirstOrders() {
    Vertex[] v = vertices(6);
    Net net = sample(v);
    assertEquals(List.of(v[3], v[1], v[2], v[4]), list(net.enumerateDepthFirstTraversal(v[3])));
    // With false, the same walk's vertices come back deepest first, v4 through v3.
    assertEquals(List.of(v[4], v[2], v[1], v[3]), list(net.enumerateDepthFirstTraversal(false, v[3])));
    List<Object> edges = list(net.enumerateDepthFirstTraversalEdges(v[3]));
    // The three tree edges of the walk are returned, the first leaving v3; in the false order the
    // first ends at v4.
    assertEquals(3, edges.size());
    assertSame(v[3], ((Edge)edges.get(0)).getFromVertex());
    assertSame(v[4], ((Edge)list(net.enumerateDepthFirstTraversalEdges(false, v[3])).get(0)).getToVertex());

    // An edge made in another net is not followed, so v5 stays out of the walk.
    new Net().add(new Edge(v[3], v[5]));
    assertFalse(list(net.enumerateDepthFirstTraversal(v[3])).contains(v[5]));
  }

  @Test
  public void connectedComponents() throws Exception {
    Vertex[] v = vertices(6);
    DirectedGraph net = new DirectedGraph();
    net.add(new Edge(v[0], v[1], true));
    net.add(new Edge(v[2], v[1], true));
    net.add(v[3]);
    // Components ignore direction, so v0, v1 and v2 form one component with two edges and v3 forms
    // the other.
    List<Object> components = list(net.enumerateConnectedComponents());
    assertEquals(2, components.size());
    assertEquals(2, net.getEnumerationSize());
    DirectedGraph first = (DirectedGraph)components.get(0);
    assertEquals(3, first.sizeVertices());
    assertEquals(2, first.sizeEdges());
    assertFalse(net.isConnected());

    // v3 is not in the component of the first edge, so finding it must leave v3's net count
    // unchanged.
    int attached = v[3].getNetCount();
    assertTrue(net.findConnectedComponent(net.firstEdge()).contains(v[2]));
    assertEquals(attached, v[3].getNetCount());
    Net found = net.findConnectedComponent(v[3]);
    assertEquals(List.of(v[3]), list(found.enumerateVertices()));
    // The edge from v3 to v2 joins the last component to the rest.
    net.add(new Edge(v[3], v[2], true));
    assertTrue(net.isConnected());

    Edge closing = new Edge(v[0], v[2], true);
    net.add(closing);
    // The component of the closing edge holds all four edges.
    assertEquals(4, net.findConnectedComponent(closing).sizeEdges());
  }

  @Test
  public void edgeQueries() {
    Vertex[] v = vertices(6);
    Net net = sample(v);
    // existsEdge and existsDirectedEdge accept either order of ends, while the FromTo form keeps
    // the arrow's order.
    assertTrue(net.existsEdge(v[1], v[0]));
    assertTrue(net.existsDirectedEdge(v[1], v[0]));
    assertFalse(net.existsDirectedEdge(v[2], v[4]));
    assertTrue(net.existsDirectedEdgeFromTo(v[0], v[1]));
    assertFalse(net.existsDirectedEdgeFromTo(v[1], v[0]));
    assertTrue(net.existsUndirectedEdge(v[4], v[2]));
    assertFalse(net.existsEdge(v[0], new Vertex()));
    // Paths ignore direction, so v3, which only points into v1, is reached from v0; the lone v5
    // and a null vertex are not.
    assertTrue(net.existsPath(v[0], v[3]));
    assertFalse(net.existsPath(v[0], v[5]));
    assertFalse(net.existsPath(v[0], null));

    Vector parents = new Vector(List.of(v[0], v[1]));
    // Children of the set are v1 and v2, and the outer form drops v1 as a member of the set;
    // parents likewise give v0 and v3, and outer parents only v3.
    assertEquals(List.of(v[1], v[2]), net.getChildren(parents));
    assertEquals(List.of(v[2]), net.getOuterChildren(parents));
    assertEquals(List.of(v[0], v[3]), net.getParents(parents));
    assertEquals(List.of(v[3]), net.getOuterParents(parents));
  }

  @Test
  public void edgeAndVertexKinds() {
    Vertex[] v = vertices(3);
    Net net = new Net();
    Edge loop = new Edge(v[0], v[0]);
    net.add(loop);
    // A net whose only edge is a loop counts as a loop.
    assertTrue(net.isLoop());
    net.add(new Edge(v[0], v[1]));
    net.add(new Edge(v[1], v[2]));
    assertEquals(List.of(loop), list(net.enumerateLoops()));
    assertEquals(2, list(net.enumerateLinks()).size());
    // v0 has its loop and an edge, v1 has two edges, so only v2 has degree 1.
    assertEquals(List.of(v[2]), list(net.enumerateVerticesByDegree(1)));
    assertTrue(net.isUndirected());
    assertFalse(net.isDirected());
    assertFalse(net.isRegular());
    assertFalse(net.isLink());

    Net link = new Net();
    link.add(new Edge(v[1], v[2], true));
    assertTrue(link.isLink());
    assertTrue(link.isDirected());
    // One directed edge is a link and a tree; adding the lone v0 stops it being a tree.
    assertTrue(link.isTree());
    link.add(v[0]);
    assertFalse(link.isTree());
    Net ring = new Net();
    Vertex[] r = vertices(3);
    ring.add(new Edge(r[0], r[1]));
    ring.add(new Edge(r[1], r[2]));
    assertTrue(ring.isTree());
    ring.add(new Edge(r[2], r[0]));
    // Closing the path into a triangle ends the tree and gives every vertex degree 2.
    assertFalse(ring.isTree());
    assertTrue(ring.isRegular());
    assertTrue(ring.isKRegular(2));
    assertFalse(ring.containsVertexSystemKey("!!"));
  }

  @Test
  public void keysByVerticesAndEdges() throws Exception {
    Vertex[] v = vertices(3);
    Net net = new Net();
    Edge e = new Edge(v[0], v[1]);
    net.add(e);
    net.add(v[2]);
    // The net key k is set to 1 on each vertex and on e, and v1 then overrides it with 2.
    net.defSystemKey("k", 1);
    v[1].systemdict.def("k", 2);
    assertEquals(List.of(v[1]), list(net.enumerateVerticesBySystemKeySetToValue("k", 2)));
    assertEquals(List.of(e), list(net.enumerateEdgesBySystemKeySetToValue("k", 1)));
    assertEquals(3, net.getVerticesBySystemKey("k").size());
    // Only the vertices lose k; e keeps it, so the net still contains the key.
    net.undefVertexSystemKey("k");
    assertFalse(net.containsVertexSystemKey("k"));
    assertTrue(net.containsSystemKey("k"));

    net.defUserKey("u", true);
    assertEquals(List.of(e), list(net.enumerateEdgesByUserKey("u")));
    // A user key set on the net reaches e and all three vertices.
    assertEquals(3, list(net.enumerateVerticesByUserKeySetToValue("u", true)).size());
    net.undefUserKey("u");
    assertFalse(net.containsUserKey("u"));

    net.userdict.def("n", 0);
    // Each unique key differs from a name already bound in the net, its vertices or its edges.
    String key = net.defUniqueUserKey("n");
    assertNotEquals("n", key);
    v[2].systemdict.def("s", 0);
    assertNotEquals("s", net.defUniqueSystemKey("s"));
    assertNotEquals("s", net.defVertexUniqueSystemKey("s"));
    e.systemdict.def("t", 0);
    assertNotEquals("t", net.defEdgeUniqueSystemKey("t"));
    // With a null name, a key is made up and its value, 7, is set on the vertices.
    String valued = net.defUniqueSystemKey(null, 7);
    assertEquals(7, v[0].systemdict.getInteger(valued));
  }

  @Test
  public void roots() {
    Vertex[] v = vertices(5);
    Net net = new Net();
    net.add(new Edge(v[0], v[1]));
    net.add(new Edge(v[2], v[3]));
    net.add(v[4]);
    net.setRoot(v[0], true);
    net.setRoot(v[2], true);
    // A vertex outside the net is ignored, so only v0 and v2 become roots.
    net.setRoot(new Vertex(), true);
    assertEquals(List.of(v[0], v[2]), list(net.enumerateRoots()));
    // A unique root clears the others, and v4 never gets the root key.
    net.setUniqueRoot(v[1]);
    assertEquals(List.of(v[1]), list(net.enumerateRoots()));
    assertFalse(v[4].systemdict.containsKey(Net.getKeyRootDefault()));
    // Within a component, the new root replaces only that component's root, so v1 stays while v3
    // and then v2 take the other place.
    net.setUniqueRootInComponent(v[3]);
    assertEquals(List.of(v[1], v[3]), net.getRoots());
    net.setUniqueRootInComponent(v[2]);
    assertEquals(List.of(v[1], v[2]), net.getRoots());
    // No extra net membership is left on v2 or v4 by the component searches.
    assertEquals(1, v[2].getNetCount());
    assertEquals(1, v[4].getNetCount());
  }
}
