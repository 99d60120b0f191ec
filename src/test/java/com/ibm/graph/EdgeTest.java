/*
 * Tests for Edge: switching direction and reading its ends, bridges and deletion, deletion while
 * locks are held, moving ends and sharing one edge between nets, and per-net dictionaries.
 */
package com.ibm.graph;

import static com.ibm.graph.NetTest.vertices;
import static org.junit.Assert.*;

import com.ibm.research.util.Dict;
import java.util.List;
import org.junit.Test;

public class EdgeTest {

  @Test
  public void directionAndEnds() throws Exception {
    Vertex[] v = vertices(3);
    Edge e = new Edge(v[0], v[1]);
    assertTrue(e.isUndirected());
    e.directed();
    assertTrue(e.isDirected());
    // Flipping a directed edge swaps its ends, so v1 becomes the from vertex.
    e.flipDirection();
    assertSame(v[1], e.getFromVertex());
    assertSame(v[1], e.getOtherVertex(v[0]));
    assertTrue(e.isLink());
    e.undirected();
    assertFalse(e.isDirected());
    try {
      // Asking for the other end of a vertex that is not an end throws VertexMissingException.
      e.getOtherVertex(v[2]);
      fail();
    } catch (VertexMissingException expected) {
    }
  }

  @Test
  public void bridgeAndDelete() {
    Vertex[] v = vertices(3);
    Net net = new Net();
    Edge e01 = new Edge(v[0], v[1]), e12 = new Edge(v[1], v[2]), e20 = new Edge(v[2], v[0]);
    net.add(e01);
    net.add(e12);
    // On the path 0, 1, 2 the edge e01 is a bridge; once e20 closes the triangle it is not, and in
    // a net that lacks it the answer is false.
    assertTrue(e01.isBridge(net));
    assertTrue(net.contains(e01));
    assertEquals(2, v[1].degree(net));
    net.add(e20);
    assertFalse(e01.isBridge(net));
    assertFalse(e01.isBridge(new Net()));

    // Deletion drops the edge from the net and from its ends, leaving v0 with only e20 and the net
    // still connected through v2.
    assertTrue(e01.delete());
    assertFalse(net.contains(e01));
    assertEquals(1, v[0].degree());
    assertTrue(net.isConnected());

    Edge loop = new Edge(v[2], v[2]);
    net.add(loop);
    assertTrue(loop.delete());
    // Deleting a loop leaves the other edges in their order and v2 with degree 2.
    assertEquals(List.of(e12, e20), NetTest.list(net.enumerateEdges()));
    assertEquals(2, v[2].degree());
  }

  @Test
  public void deleteWaitsForLocksHeldElsewhere() throws Exception {
    Vertex[] v = vertices(2);
    Net net = new Net();
    Edge e = new Edge(v[0], v[1]);
    net.add(e);
    assertTrue(v[0].acquireLock());
    assertTrue(net.acquireLock());
    // The locks on v0 and the net are held at the start, and this thread releases them after about
    // 100 ms and 2.6 s; delete is expected to succeed anyway.
    Thread holder = new Thread(() -> {
      try {
        Thread.sleep(100);
        v[0].releaseLock();
        Thread.sleep(2500);
        net.releaseLock();
      } catch (InterruptedException ignored) {
      }
    });
    holder.start();
    assertTrue(e.delete());
    assertFalse(net.contains(e));
    assertEquals(0, v[0].degree());
  }

  @Test
  public void changeEnds() throws Exception {
    Vertex[] v = vertices(3);
    Net net = new Net();
    Edge e = new Edge(v[0], v[1]);
    net.add(e);
    // Moving the to end takes the edge off v1 and makes it v2's first edge.
    e.setToVertex(v[2]);
    assertSame(v[2], e.getToVertex());
    assertEquals(0, v[1].degree());
    assertSame(e, v[2].getEdge(0));
    e.setFromVertex(v[1]);
    assertEquals(0, v[0].degree());

    Net other = new Net();
    other.add(e);
    // Adding the edge to a second net shares it; nets are indexed in the order they were joined,
    // and an index past the last gives null.
    assertEquals(2, e.getNetCount());
    assertSame(net, e.getNet());
    assertSame(other, e.getNet(1));
    assertNull(e.getNet(2));
    try {
      // Either end of a shared edge is refused with EdgeSharedException.
      e.setFromVertex(v[0]);
      fail();
    } catch (EdgeSharedException expected) {
    }
    try {
      e.setToVertex(v[0]);
      fail();
    } catch (EdgeSharedException expected) {
    }
  }

  @Test
  public void netDictionary() {
    Net net = new Net();
    Edge e = new Edge(new Vertex(), new Vertex());
    // Without a dictionary for the net, the plain lookup falls back to systemdict and the strict
    // one gives null; a Dict defined under the net itself is then returned by both.
    assertSame(e.systemdict, e.getNetDict(net));
    assertNull(e.getNetDict(net, true));
    Dict dict = new Dict();
    e.systemdict.def(net, dict);
    assertSame(dict, e.getNetDict(net));
    assertSame(dict, e.getNetDict(net, true));
  }
}
