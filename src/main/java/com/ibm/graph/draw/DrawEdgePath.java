package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base of the first generation edge drawables, whose hooks take no net: the ends' own
 * locations are used whatever net the edge is drawn for.
 */
public abstract class DrawEdgePath extends Draw2EdgePath {
  protected abstract boolean containsEdge(Edge edge, int x, int y);
  protected abstract void drawEdge(Edge edge, Graphics g) throws NotDrawableException;
  /** @return the bounds, or null when the edge cannot be drawn. */
  protected abstract Rectangle getBoundsEdge(Edge edge) throws NotDrawableException;
  /** @return the size, or null when the edge cannot be drawn. */
  protected abstract Dimension getSizeEdge(Edge edge) throws NotDrawableException;

  /**
   * These net-taking hooks drop the net and forward to the hooks above, so the edge is drawn from
   * its ends' own locations in every net.
   */
  protected boolean containsEdge(Net net, Edge edge, int x, int y) {
    return containsEdge(edge, x, y);
  }
  protected void drawEdge(Net net, Edge edge, Graphics g) throws NotDrawableException {
    drawEdge(edge, g);
  }
  protected Rectangle getBoundsEdge(Net net, Edge edge) throws NotDrawableException {
    return getBoundsEdge(edge);
  }
  protected Dimension getSizeEdge(Net net, Edge edge) throws NotDrawableException {
    return getSizeEdge(edge);
  }

  /**
   * @exception NotDrawableException if an end vertex has no location.
   */
  public Rectangle getBounds(Edge edge) throws NotDrawableException {
    // The hooks of this class never read the net, so passing null here gives the same result as
    // passing any net.
    return getBounds(null, edge);
  }
}
