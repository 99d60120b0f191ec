package com.ibm.graph.draw;

import com.ibm.graph.Net;
import com.ibm.graph.Vertex;
import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;

import java.util.Enumeration;

/**
 * Operations on the drawing of a whole net.
 */
public class DrawNet {
  /**
   * Moves by (dx, dy) the location that each vertex of the net has in it. Vertices without a
   * location are left alone.
   */
  public static void translate(Net net, int dx, int dy) {
    for (Enumeration e = net.enumerateVertices(); e.hasMoreElements();) {
      Vertex vertex = (Vertex)e.nextElement();
      Dict dict = vertex.getNetDict(net);
      try {
        // Both coordinates are read before either is written, so a vertex with only one of them
        // throws out here and is left unchanged.
        int x = dict.getInteger("x"), y = dict.getInteger("y");
        dict.def("x", x + dx);
        dict.def("y", y + dy);
      } catch (KeyMissingException kme) {
        // no location
      }
    }
  }
}
