/*
 * Tests the glow layout and its cost function. The layout is run on two small nets, and every
 * vertex must end up marked placed, located at its stored x and y, and with a circle box that
 * overlaps no other. The cost tests show that a position overlapping a placed vertex is priced
 * very high and a free position costs 0.
 */
package com.ibm.graph.layout;

import static org.junit.Assert.*;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.Vertex;
import com.ibm.graph.VertexMissingException;
import com.ibm.graph.draw.Draw3VertexCircleText;
import com.ibm.research.util.Coords;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class LayoutGlowTest {

  /**
   * Creates a named vertex drawn as a circle, so its size and bounds follow from the name.
   */
  private static Vertex vertex(Net net, String name) {
    Vertex v = new Vertex();
    v.setName(name);
    v.setDrawable(new Draw3VertexCircleText());
    net.add(v);
    return v;
  }

  /** A path, a triangle, a star of five leaves and a lone vertex. */
  static Net components() {
    Net net = new Net();
    Vertex[] p = {vertex(net, "p0"), vertex(net, "p1"), vertex(net, "p2")};
    net.add(new Edge(p[0], p[1]));
    net.add(new Edge(p[1], p[2]));
    Vertex[] t = {vertex(net, "t0"), vertex(net, "t1"), vertex(net, "t2")};
    net.add(new Edge(t[0], t[1]));
    net.add(new Edge(t[1], t[2]));
    net.add(new Edge(t[2], t[0]));
    Vertex hub = vertex(net, "hub");
    for (int i = 0; i < 5; i++) net.add(new Edge(hub, vertex(net, "leaf" + i), true));
    vertex(net, "lone");
    return net;
  }

  /** A lone vertex after the first, then vertices that push placed ones sideways and up or down. */
  static Net crowded() {
    Net net = new Net();
    Vertex[] v = new Vertex[8];
    for (int i = 0; i < v.length; i++) v[i] = vertex(net, "v" + i);
    // Each pair is the from and to index of an edge; v1 gets no edge.
    int[][] links = {{4, 5}, {6, 5}, {7, 2}, {3, 6}, {5, 2}, {6, 4}, {0, 6}};
    for (int[] link : links) net.add(new Edge(v[link[0]], v[link[1]]));
    return net;
  }

  @Test
  public void layoutPlacesEveryVertexWithoutOverlap() throws Exception {
    assertNoOverlap(crowded(), 8);
    assertNoOverlap(components(), 13);
  }

  private static void assertNoOverlap(Net net, int size) throws Exception {
    new LayoutGlow(new LayoutGlowCostFunction()).layout(net);
    List<Rectangle> boxes = new ArrayList<>();
    for (Object o : Collections.list(net.enumerateVertices())) {
      Vertex v = (Vertex)o;
      // The layout marks each vertex it places with the "!!placed" flag.
      assertTrue(v.getName(), v.systemdict.getBoolean("!!placed"));
      Rectangle box = v.getDrawable() instanceof Draw3VertexCircleText
          ? ((Draw3VertexCircleText)v.getDrawable()).getBounds(net, v) : null;
      // The location the vertex reports must match the x and y entries the layout wrote.
      assertEquals(new Point(v.systemdict.getInteger("x"), v.systemdict.getInteger("y")), v.getLocation());
      for (Rectangle other : boxes) assertFalse(v.getName() + " " + box + " " + other, box.intersects(other));
      boxes.add(box);
    }
    assertEquals(size, boxes.size());
  }

  @Test
  public void costTellsWhetherThePlaceIsTaken() throws Exception {
    Net net = new Net();
    Vertex placed = vertex(net, "placed"), moving = vertex(net, "moving");
    placed.systemdict.def("x", 100);
    placed.systemdict.def("y", 100);
    LayoutGlowCostFunction cost = new LayoutGlowCostFunction();
    // Before the other vertex is marked placed, it takes no space and even its exact spot costs 0.
    assertEquals(0, cost.cost(net, moving, 100, 100));
    placed.systemdict.def("!!placed", true);
    // Half the sum of both widths, rounded up, is the horizontal gap at which the two boxes stop
    // overlapping.
    int free = (placed.getSize().width + moving.getSize().width + 1) / 2;
    // One pixel closer than that gap still overlaps and costs at least a tenth of the largest int.
    // At the gap the cost is 0, and the same holds vertically with heights.
    assertTrue(cost.cost(net, moving, 100 + free - 1, 100) >= Integer.MAX_VALUE / 10);
    assertEquals(0, cost.cost(net, moving, 100 + free, 100));
    assertEquals(0, cost.cost(net, moving, 100, 100 - (placed.getSize().height + moving.getSize().height + 1) / 2));
    assertEquals(0, cost.cost(net, moving, new Coords(100, 200)));
    try {
      // A vertex that is not in the net is rejected with VertexMissingException.
      cost.cost(net, new Vertex(), 0, 0);
      fail();
    } catch (VertexMissingException expected) {
    }
  }
}
