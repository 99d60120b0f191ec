package com.ibm.graph.draw;

import com.ibm.graph.DrawableVertex;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.util.Dict;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base of the vertex drawables that paint an area around a text.  Its hooks are given the
 * vertex's dictionary for the net being drawn ({@link Vertex#getNetDict(Net)}), which holds
 * the vertex's location.
 */
public abstract class Draw3VertexFillAreaText implements DrawableVertex {
  /** Room in pixels between the text and the edge of its area, on each side. */
  protected int iMarginLeft = 4, iMarginRight = 4, iMarginTop = 4, iMarginBottom = 4;
  /**
   * At 1 or more, each vertex that cannot be drawn prints a line.
   */
  protected int iVerbose = 0;

  private static final String strClassName = "Draw3VertexFillAreaText";

  public abstract void drawVertex(Dict dictionary, Vertex vertex, Graphics g) throws NotDrawableException;
  public abstract Rectangle getBoundsVertex(Dict dictionary, Vertex vertex) throws NotDrawableException;
  public abstract Dimension getSizeVertex(Dict dictionary, Vertex vertex) throws NotDrawableException;

  /**
   * A vertex without a location is never hit.
   */
  public boolean contains(Net net, Vertex vertex, int x, int y) {
    try {
      return getBounds(net, vertex).contains(x, y);
    } catch (NotDrawableException e) {
      return false;
    }
  }

  /**
   * Draws the vertex; a vertex without a location draws nothing.
   */
  public void draw(Net net, Vertex vertex, Graphics g) {
    try {
      // getNetDict picks the per-net dictionary or the systemdict, so subclasses read x and y from
      // whichever applies.
      drawVertex(vertex.getNetDict(net), vertex, g);
    } catch (NotDrawableException e) {
      if (iVerbose >= 1) System.out.println("[" + strClassName + ".draw(Net," + vertex + ",Graphics)] Vertex not drawable.");
    }
  }

  /**
   * The same dictionary choice as draw(), so bounds match what is painted.
   */
  public Rectangle getBounds(Net net, Vertex vertex) throws NotDrawableException {
    return getBoundsVertex(vertex.getNetDict(net), vertex);
  }

  public Dimension getSize(Net net, Vertex vertex) throws NotDrawableException {
    return getSizeVertex(vertex.getNetDict(net), vertex);
  }
}
