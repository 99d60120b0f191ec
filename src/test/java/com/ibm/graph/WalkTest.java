/*
 * Tests walks as chains of vertices and edges that grow or shrink at either end, including
 * concatenation, reversal, membership, setting the head and text output. An edge joins a walk at
 * whichever of its ends is shared with the walk's end, whatever its direction, and edges that
 * share no vertex with that end are rejected with InvalidEdgeException.
 */
package com.ibm.graph;

import static com.ibm.graph.NetTest.list;
import static com.ibm.graph.NetTest.vertices;
import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class WalkTest {

  @Test
  public void insertAtBothEnds() throws Exception {
    Vertex[] v = vertices(5);
    Walk walk = new Walk();
    Edge e01 = new Edge(v[0], v[1]);
    // On an empty walk the first edge sets both ends: the head is v0 and the tail is v1.
    walk.insertAtTail(e01);
    assertEquals(List.of(v[0], e01, v[1]), list(walk.enumerateVerticesAndEdges()));
    Edge e21 = new Edge(v[2], v[1]);
    // e21 points from v2 to v1, yet it still attaches at tail v1 and makes v2 the new tail.
    walk.insertAtTail(e21);
    Edge e30 = new Edge(v[3], v[0]);
    walk.insertAtHead(e30);
    assertEquals(List.of(v[3], v[0], v[1], v[2]), list(walk.enumerateVertices()));
    assertEquals(List.of(e30, e01, e21), list(walk.enumerateEdges()));
    // Interior vertices drop the head v3 and the tail v2.
    assertEquals(List.of(v[0], v[1]), list(walk.enumerateInteriorVertices()));
    assertSame(v[3], walk.getHead());
    assertSame(v[2], walk.getTail());
    try {
      // v3-v4 touches neither end of the tail v2.
      walk.insertAtTail(new Edge(v[3], v[4]));
      fail();
    } catch (InvalidEdgeException expected) {
    }
    try {
      // v2-v4 does not meet the head v3.
      walk.insertAtHead(new Edge(v[2], v[4]));
      fail();
    } catch (InvalidEdgeException expected) {
    }

    Walk head = new Walk();
    head.insertAtHead(e01);
    assertEquals(List.of(v[0], e01, v[1]), list(head.enumerateVerticesAndEdges()));
  }

  @Test
  public void oneVertexWalkMeetsEitherEnd() throws Exception {
    Vertex[] v = vertices(3);
    Walk walk = new Walk(v[0]);
    // A walk of the single vertex v0 has that vertex as both head and tail, so an edge at v0 can
    // join at either end.
    walk.insertAtTail(new Edge(v[1], v[0]));
    assertEquals(List.of(v[0], v[1]), list(walk.enumerateVertices()));
    // A Path is used through the Walk type, and the edge v0-v2 added at the head puts v2 first.
    Walk other = new Path(v[0]);
    other.insertAtHead(new Edge(v[0], v[2]));
    assertEquals(List.of(v[2], v[0]), list(other.enumerateVertices()));
    try {
      new Walk(v[0]).insertAtTail(new Edge(v[1], v[2]));
      fail();
    } catch (InvalidEdgeException expected) {
    }
  }

  @Test
  public void concatenateReverseAndDelete() throws Exception {
    Vertex[] v = vertices(4);
    Walk first = new Walk(), second = new Walk();
    Edge e01 = new Edge(v[0], v[1]), e12 = new Edge(v[1], v[2]), e23 = new Edge(v[2], v[3]);
    first.insertAtTail(e01);
    second.insertAtTail(e12);
    second.insertAtTail(e23);
    // first ends at v1 and second starts at v1, so the two walks join into v0..v3. second still
    // holds its own three vertices afterwards.
    first.concatenate(second);
    assertEquals(List.of(v[0], v[1], v[2], v[3]), list(first.enumerateVertices()));
    assertEquals(3, list(second.enumerateVertices()).size());
    try {
      // After the join, first ends at v3 while second still starts at v1, so a second
      // concatenation has no shared vertex.
      first.concatenate(second);
      fail();
    } catch (InvalidEdgeException expected) {
    }
    // Reversal flips the order of vertices and edges together.
    first.reverse();
    assertEquals(List.of(v[3], e23, v[2], e12, v[1], e01, v[0]), list(first.enumerateVerticesAndEdges()));
    Walk copy = new Walk(), lone = new Walk();
    // Concatenating onto an empty walk gives the same sequence of vertices and edges, and onto an
    // empty walk a one-vertex walk gives a walk of just v0.
    copy.concatenate(first);
    assertEquals(list(first.enumerateVerticesAndEdges()), list(copy.enumerateVerticesAndEdges()));
    lone.concatenate(new Walk(v[0]));
    assertSame(v[0], lone.getHead());
    // After the reversal, the tail is v0, so deleting it drops v0 and e01 and leaves v1 as the
    // tail.
    first.deleteTail();
    assertSame(v[1], first.getTail());
    assertTrue(first.contains(e12));
    assertFalse(first.contains(e01));
    assertFalse(first.contains(v[0]));
    try {
      first.contains(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    Walk single = new Walk(v[0]);
    // Deleting the only vertex empties the walk, and the head then reads null.
    single.deleteTail();
    assertTrue(single.isEmpty());
    assertNull(single.getHead());
  }

  @Test
  public void headAndText() throws Exception {
    Vertex[] v = vertices(2);
    Walk walk = new Walk();
    assertEquals("[empty walk]\n", walk.toString());
    // setHead gives the empty walk its first vertex, and the directed edge then extends from it.
    walk.setHead(v[0]);
    walk.insertAtTail(new Edge(v[0], v[1], true));
    assertEquals("[Vertex \"v0\"]\n[Edge \"\" from [Vertex \"v0\"] to [Vertex \"v1\"]]\n[Vertex \"v1\"]\n",
        walk.toString());
    try {
      // Once the walk runs from v0 to v1, setting the head to v1 is rejected.
      walk.setHead(v[1]);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
