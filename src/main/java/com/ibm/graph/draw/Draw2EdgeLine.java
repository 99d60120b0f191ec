package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.research.geometry.Line;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A straight line between the locations of an edge's ends, in the net when one is given.
 */
public class Draw2EdgeLine extends Draw2EdgePath {
  /** Distance in pixels within which a point is on the line. */
  double dContainment = 3;

  /**
   * With a null net, locations come from the systemdicts. With a net, they come from the per-net
   * dictionary or the systemdict it falls back to.
   */
  private Point[] _getEndPoints(Net net, Edge edge) throws NotDrawableException {
    if (net == null)
      return new Point[] {edge.getFromVertex().getLocation(), edge.getToVertex().getLocation()};
    return new Point[] {edge.getFromVertex().getLocation(net), edge.getToVertex().getLocation(net)};
  }

  protected boolean containsEdge(Net net, Edge edge, int x, int y) {
    // An invisible line is never hit.
    if (!zVisible)
      return false;
    try {
      Point[] points = _getEndPoints(net, edge);
      // The box, grown by the tolerance, keeps hits near the segment between the ends. The cast
      // truncates, so a tolerance of 3.9 grows the box by 3.
      Rectangle rect = getBoundsEdge(net, edge);
      rect.grow((int)dContainment, (int)dContainment);
      return rect.contains(x, y)
        && Math.abs(Line.getDistance(points[0], points[1], new Point(x, y))) < dContainment;
    } catch (NotDrawableException e) {
      return false;
    }
  }
  protected void drawEdge(Edge edge, Graphics g) {
    drawEdge(null, edge, g);
  }
  protected void drawEdge(Net net, Edge edge, Graphics g) {
    if (!zVisible)
      return;
    try {
      Point[] points = _getEndPoints(net, edge);
      // Restores the colour so the next drawable gets the caller's colour.
      Color colorSave = g.getColor();
      g.setColor(colorPath);
      g.drawLine(points[0].x, points[0].y, points[1].x, points[1].y);
      g.setColor(colorSave);
    } catch (NotDrawableException e) {
      // The error is reported only when iVerbose is at least 1. Otherwise the edge just draws
      // nothing.
      if (iVerbose >= 1) System.out.println("[Draw2EdgeLine.drawEdge(Net," + edge + ",Graphics)] Edge not drawable.");
    }
  }
  /**
   * The line's bounds, grown around its from-point so that a horizontal or vertical line has
   * some width and height.
   */
  protected Rectangle getBoundsEdge(Net net, Edge edge) throws NotDrawableException {
    Point[] points = _getEndPoints(net, edge);
    // From (10,10) to (10,50): the box (9,9,2,2) plus (10,50) gives x 9, y 9, width 2, height 41.
    Rectangle rect = new Rectangle(points[0].x - 1, points[0].y - 1, 2, 2);
    rect.add(points[1]);
    return rect;
  }
  protected Dimension getSizeEdge(Net net, Edge edge) throws NotDrawableException {
    return getBoundsEdge(net, edge).getSize();
  }
}
