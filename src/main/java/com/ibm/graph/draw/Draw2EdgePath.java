package com.ibm.graph.draw;

import com.ibm.graph.DrawableEdge;
import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base of the net-aware edge drawables: each hook is given the net the edge is drawn for, or
 * null, and takes the ends' locations in that net.
 */
public abstract class Draw2EdgePath implements DrawableEdge {
  /** An invisible path draws nothing and is never hit. */
  protected boolean zVisible = true;
  protected Color colorPath = Color.black;
  /**
   * At 1 or more, each edge that cannot be drawn prints a line.
   */
  protected int iVerbose = 0;

  private static final String strClassName = "Draw2EdgePath";

  public void setColorPath(Color colorPath) {
    this.colorPath = colorPath;
  }

  protected abstract boolean containsEdge(Net net, Edge edge, int x, int y);
  /**
   * May throw for an edge that cannot be drawn; draw() absorbs it.
   */
  protected abstract void drawEdge(Net net, Edge edge, Graphics g) throws NotDrawableException;
  /** @return the bounds, or null when the edge cannot be drawn. */
  protected abstract Rectangle getBoundsEdge(Net net, Edge edge) throws NotDrawableException;
  /** @return the size, or null when the edge cannot be drawn. */
  protected abstract Dimension getSizeEdge(Net net, Edge edge) throws NotDrawableException;

  /**
   * Not wrapped: containsEdge declares no exception, so it must return false itself when the edge
   * cannot be drawn.
   */
  public boolean contains(Net net, Edge edge, int x, int y) {
    return containsEdge(net, edge, x, y);
  }

  /**
   * Draws the edge; an edge that cannot be drawn draws nothing.
   */
  public void draw(Net net, Edge edge, Graphics g) {
    // Catching here lets drawing a net go past an edge that cannot be drawn.
    try {
      drawEdge(net, edge, g);
    } catch (NotDrawableException e) {
      if (iVerbose >= 1) System.out.println("[" + strClassName + ".draw(Net," + edge + ",Graphics)] Edge not drawable.");
    }
  }

  public Rectangle getBounds(Net net, Edge edge) throws NotDrawableException {
    Rectangle rect = getBoundsEdge(net, edge);
    // A null from the hook becomes the same exception, so callers such as GraphLayout.getBounds
    // see one signal.
    if (rect == null)
      throw new NotDrawableException("[" + strClassName + ".getBounds(Net," + edge + ")] Edge not drawable.");
    return rect;
  }

  public Dimension getSize(Net net, Edge edge) throws NotDrawableException {
    Dimension dim = getSizeEdge(net, edge);
    if (dim == null)
      throw new NotDrawableException("[" + strClassName + ".getSize(Net," + edge + ")] Edge not drawable.");
    return dim;
  }
}
