package com.ibm.graph.layout;

import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.graph.VertexMissingException;
import com.ibm.research.util.Coords;
import com.ibm.research.util.KeyMissingException;

import java.awt.Dimension;
import java.util.Enumeration;

/**
 * The cost, for {@link LayoutGlow}, of placing a vertex at a position: zero when its box,
 * centred there, overlaps the box of no vertex already placed, else <code>Integer.MAX_VALUE</code>.
 */
public class LayoutGlowCostFunction {

  /**
   * An undrawable vertex counts as a zero box, so it clashes only by its centre lying strictly
   * inside the other box.
   */
  private static Dimension _size(Net net, Vertex v) {
    try {
      return v.getSize(net);
    } catch (NotDrawableException e) {
      return new Dimension(0, 0);
    }
  }

  /**
   * @exception VertexMissingException if the vertex is not in the net.
   */
  public int cost(Net net, Vertex v, int x, int y) throws VertexMissingException {
    if (!net.contains(v))
      throw new VertexMissingException("[LayoutGlowCostFunction.cost(Net," + v + "," + x + "," + y + ")] Vertex not in net.");
    Dimension d = _size(net, v);
    for (Enumeration e = net.enumerateVertices(); e.hasMoreElements();) {
      Vertex vv = (Vertex)e.nextElement();
      try {
        // A missing "!!placed", x or y throws to the catch, so the vertex counts as unplaced.
        if (vv == v || !vv.systemdict.getBoolean("!!placed"))
          continue;
        Dimension dd = _size(net, vv);
        // Doubling keeps the half-size test in integers: widths 10 and 6 with centres 7 apart give
        // 14 < 16, a clash; at 8 apart the boxes only touch and pass.
        if (2 * Math.abs(vv.systemdict.getInteger("x") - x) < d.width + dd.width
            && 2 * Math.abs(vv.systemdict.getInteger("y") - y) < d.height + dd.height)
          return Integer.MAX_VALUE;
      } catch (KeyMissingException ex) {
        // not placed
      }
    }
    return 0;
  }

  public int cost(Net net, Vertex v, Coords c) throws VertexMissingException {
    return cost(net, v, c.x(), c.y());
  }
}
