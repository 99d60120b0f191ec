package com.ibm.graph.draw;

import com.ibm.graph.DrawableEdge;
import com.ibm.graph.DrawableNet;
import com.ibm.graph.DrawableVertex;
import com.ibm.graph.Edge;
import com.ibm.graph.GraphObject;
import com.ibm.graph.Net;
import com.ibm.graph.Vertex;

import java.awt.Graphics;
import java.util.Enumeration;

/**
 * The default drawing of a net: its edges through their drawables, then its vertices over
 * them.
 */
public class DrawNetEdgesThenVertices implements DrawableNet {
  /**
   * Edges go first so each vertex is painted over the ends of its edges; findGraphObject searches
   * in the exact reverse of this order.
   */
  public void draw(Net net, Graphics g) {
    for (Enumeration e = net.enumerateEdges(); e.hasMoreElements();)
      ((Edge)e.nextElement()).draw(net, g);
    for (Enumeration e = net.enumerateVertices(); e.hasMoreElements();)
      ((Vertex)e.nextElement()).draw(net, g);
  }

  public GraphObject getGraphObject(Net net, int x, int y) {
    return findGraphObject(net, x, y);
  }

  /**
   * Returns the vertex drawn under the point, else the edge drawn under it, else null.  The
   * search goes from the top of the drawing down: vertices before edges, and the last drawn
   * of each first.
   */
  public static GraphObject findGraphObject(Net net, int x, int y) {
    for (Enumeration e = net.enumerateVerticesReversed(); e.hasMoreElements();) {
      Vertex vertex = (Vertex)e.nextElement();
      // A vertex whose drawable is not a DrawableVertex, null included, is skipped rather than
      // cast.
      if (vertex.getDrawable() instanceof DrawableVertex
          && ((DrawableVertex)vertex.getDrawable()).contains(net, vertex, x, y))
        return vertex;
    }
    for (Enumeration e = net.enumerateEdgesReversed(); e.hasMoreElements();) {
      Edge edge = (Edge)e.nextElement();
      if (edge.getDrawable() instanceof DrawableEdge
          && ((DrawableEdge)edge.getDrawable()).contains(net, edge, x, y))
        return edge;
    }
    // Also reached for an empty net.
    return null;
  }
}
