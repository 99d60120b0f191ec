/*
 * Tests for the directed structures: a Relation that allows one edge per pair and direction,
 * parent and child queries on a DirectedGraph, and cycle refusal, leveling, marking and
 * closure-keeping removals on a DirectedAcyclicGraph. Each test builds fresh named vertices with
 * NetTest.vertices and turns enumerations into lists with NetTest.list, so the expected order of
 * results is part of every check.
 */
package com.ibm.graph;

import static com.ibm.graph.NetTest.list;
import static com.ibm.graph.NetTest.vertices;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class DirectedTest {

  @Test
  public void relationRefusesASecondEdgeTheSameWay() {
    Vertex[] v = vertices(2);
    Relation relation = new Relation();
    Edge undirected = new Edge(v[0], v[1]);
    assertTrue(relation.add(undirected));
    // Only one undirected edge may join a pair, so the reversed undirected edge is refused even
    // though its ends are swapped.
    assertFalse(relation.add(new Edge(v[1], v[0])));
    Edge forth = new Edge(v[0], v[1], true);
    // A directed edge is counted apart from the undirected one, but only one directed edge is
    // allowed per direction.
    assertTrue(relation.add(forth));
    assertFalse(relation.add(new Edge(v[0], v[1], true)));
    Edge back = new Edge(v[1], v[0], true);
    assertTrue(relation.add(back));
    // Three edges now join the pair, and the lookup is expected to give back, not the undirected
    // or forth edge.
    assertSame(back, relation.getEdge(v[0], v[1]));
    assertNull(relation.getEdge(v[0], null));
    try {
      // A null end gives null, but a vertex that was never added raises IllegalArgumentException.
      relation.getEdge(v[0], new Vertex());
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void directedGraph() {
    Vertex[] v = vertices(4);
    DirectedGraph graph = new DirectedGraph();
    assertTrue(graph.isGraph());
    // An undirected edge is refused by a DirectedGraph, so only the three directed edges below are
    // present.
    assertFalse(graph.add(new Edge(v[0], v[1])));
    graph.add(new Edge(v[0], v[1], true));
    graph.add(new Edge(v[1], v[2], true));
    graph.add(new Edge(v[3], v[1], true));
    assertEquals(List.of(v[2]), graph.getChildren(v[1]));
    // Parents come back in the order their edges were added, v0 before v3.
    assertEquals(List.of(v[0], v[3]), graph.getParents(v[1]));
    assertEquals(List.of(v[0], v[3]), list(graph.enumerateParents(v[1])));
    // Descent follows the arrows, v0 to v1 to v2, and is not found against them; a vertex outside
    // the graph gives false rather than an exception.
    assertTrue(graph.isDescendant(v[0], v[2]));
    assertFalse(graph.isDescendant(v[2], v[0]));
    assertFalse(graph.isDescendant(v[0], new Vertex()));
    try {
      graph.getChildren((Vertex)null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void acyclicGraphRefusesCycles() {
    Vertex[] v = vertices(3);
    DirectedAcyclicGraph dag = new DirectedAcyclicGraph();
    dag.add(v[0]);
    Vertex child = dag.addChild(v[0]);
    Vertex parent = dag.addParent(v[0]);
    assertTrue(dag.isParent(v[0], child));
    assertTrue(dag.isParent(parent, v[0]));
    // The edge child to parent would close the cycle parent, v0, child, parent, so it is refused.
    assertFalse(dag.add(new Edge(child, parent, true)));
    assertTrue(dag.addChild(child, v[1]));
    assertFalse(dag.addChild(v[2], v[1]));
    // Linking parent to both child and v1 makes no cycle, which leaves parent as the only vertex
    // without parents.
    assertTrue(dag.addEdges(new Vector(List.of(parent)), new Vector(List.of(child, v[1]))));
    assertEquals(List.of(parent), list(dag.enumerateRoots()));
    assertTrue(dag.isRoot(parent));
    assertFalse(dag.isRoot(child));
    // The descendants of parent are expected in the order v0, child, v1.
    assertEquals(List.of(v[0], child, v[1]), dag.getDescendants(parent));
    try {
      // The earlier refused call left v2 outside the graph, so adding a child to it throws.
      dag.addChild(v[2]);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertTrue(dag.removeEdge(parent, child));
    assertFalse(dag.existsEdge(parent, child));
  }

  @Test
  public void leveling() {
    Vertex[] v = vertices(5);
    DirectedAcyclicGraph dag = new DirectedAcyclicGraph();
    dag.add(new Edge(v[0], v[1], true));
    dag.add(new Edge(v[0], v[2], true));
    dag.add(new Edge(v[2], v[1], true));
    dag.add(new Edge(v[1], v[3], true));
    new Net().add(new Edge(v[3], v[4], true));
    // Levels take the longest path from the top: v1 has a direct edge from v0 but sits at 2 by way
    // of v2, and v3 is at 3.
    assertEquals(3, dag.getVertexLevel(v[3]));
    assertEquals(2, dag.getVertexLevel(v[1]));
    assertEquals(List.of(v[2]), dag.getSiblings(1));
    // Level 1 holds only v2, and the leveling returns the highest level, 3.
    assertEquals(3, dag.doLeveling());
    // The edge v3 to v4 lives only in another net, so v4 is not levelled.
    assertFalse(v[4].systemdict.containsKey(dag.getKeyNameLevel()));
  }

  @Test
  public void marking() {
    Vertex[] v = vertices(5);
    DirectedAcyclicGraph dag = new DirectedAcyclicGraph();
    dag.add(new Edge(v[0], v[1], true));
    dag.add(new Edge(v[0], v[2], true));
    dag.add(new Edge(v[1], v[3], true));
    dag.add(new Edge(v[2], v[3], true));
    dag.add(new Edge(v[4], v[2], true));
    // Only v1 is marked, because v2 also has the unmarked parent v4 and v3 has v2 as a parent.
    assertEquals(1, dag.markUnsharedDescendants(v[0], false, "m"));
    assertTrue(dag.isMarked(v[1], false, "m"));
    assertFalse(dag.isMarked(v[3], false, "m"));
    assertFalse(dag.hasAllParentsMarked(v[2], false, "m"));
    dag.mark(v[4], true, "s");
    // A mark is stored with its boolean value, so v4 marked true is not seen as marked false.
    assertTrue(dag.isMarked(v[4], true, "s"));
    assertFalse(dag.isMarked(v[4], false, "s"));
    try {
      dag.mark(new Vertex(), true, "s");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void removalsKeepTheTransitiveClosure() {
    Vertex[] v = vertices(6);
    DirectedAcyclicGraph dag = new DirectedAcyclicGraph();
    dag.add(new Edge(v[0], v[1], true));
    dag.add(new Edge(v[1], v[2], true));
    // Removing the middle of the chain 0, 1, 2 adds the edge v0 to v2 so that v2 stays reachable
    // from v0.
    dag.removeVertexWithTransitiveClosure(v[1]);
    assertFalse(dag.contains(v[1]));
    assertTrue(dag.existsDirectedEdgeFromTo(v[0], v[2]));

    dag.add(new Edge(v[2], v[3], true));
    dag.add(new Edge(v[2], v[4], true));
    dag.add(new Edge(v[3], v[5], true));
    dag.add(new Edge(v[1], v[4], true));
    // v3 and v5 are reached only through v2 and go with it; v4 also has v1 as a parent and stays,
    // gaining the edge v0 to v4, which leaves two edges in all.
    dag.removeUnsharedChildrenTreeWithTransitiveClosure(v[2]);
    assertEquals(List.of(v[0], v[4], v[1]), list(dag.enumerateVertices()));
    assertTrue(dag.existsDirectedEdgeFromTo(v[0], v[4]));
    assertEquals(2, dag.sizeEdges());
  }
}
