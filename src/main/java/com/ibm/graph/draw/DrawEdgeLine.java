package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.geometry.Line;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A straight line drawable for an edge of a network.
 *
 * @see #draw
 */

public class DrawEdgeLine extends DrawEdgePath {
/**
 * Identifies points that lie on an edge path that is drawn by this drawable.
 *
 * @param edge The edge of a network that for which the point will be tested for inclusion.
 * @param x The x coordinate of the point being tested for inclusion on the edge path.
 * @param y The y coordinate of the point being tested for inclusion on the edge path.
 *
 * @return <code>true</code>/<code>false</code> identifies whether point is on the edge path.
 */
  private boolean _contains(Edge edge, int x, int y) {
    // An invisible edge never reports a hit.
    if (!zVisible)
      return false;
    try {
      _getEndPoints(edge);
      // The cheap bounds test rejects far points before the distance to the line is computed. The
      // bounds are grown by the containment, so points that near the line pass on.
      Rectangle rect = getBounds(edge);
      rect.grow((int)dContainment, (int)dContainment);
      if (!rect.contains(x,y))
        return false;
    } catch (NotDrawableException e) {
      System.out.println("["+strClassName+"] Edge ("+edge+") has either or both end vertices without a location.  Edge not drawn.");
      return false;
    }
    double dDistance = Line.getDistance(pointFrom,pointTo,new Point(x,y));
    dDistance = Math.abs(dDistance);
    // The distance may be signed, so its absolute value is compared with the containment in
    // pixels.
    if (dDistance < dContainment)
      return true;
    return false;
  }

/**
 * Draws the edge.
 *
 * @param graphics The object that is doing the drawing.
 * @param edge The edge of the network that to be drawn.
 *
 * @throws NotDrawableException If either of the end vertices of the edge are not positioned.
 */
  private void _draw(Edge edge, Graphics graphics) throws NotDrawableException {
    if (!zVisible)
      return;
    Color colorSave = graphics.getColor();
    _getEndPoints(edge);
    graphics.setColor(colorPath);
    graphics.drawLine(pointFrom.x,pointFrom.y,pointTo.x,pointTo.y);
    graphics.setColor(colorSave);
  }

/**
 * Returns the bounding rectangle for the line, covering the path between
 * the end points of the edge.
 *
 * @param edge the edge of a network for which the bounds (rectangle covered) are returned.
 *
 * @return the bounding of the edge, or <code>null</code> if an end vertex has no location.
 */
  private Rectangle _getBounds(Edge edge) {
    try {
      _getEndPoints(edge);
    } catch (NotDrawableException e) {
if (iVerbose >= 1) { System.out.println("["+strClassName+"] Edge ("+edge+") has either or both end vertices without a location.  Edge not drawn."); }
      return null;
    }
    // Starting from a 2x2 rectangle around the from-point keeps a horizontal or vertical line from
    // having zero width or height.
    Rectangle result = new Rectangle(pointFrom.x-1,pointFrom.y-1,2,2);
    result.add(pointTo);
    return result;
  }

  /**
   * End vertices and points are kept in fields, so every call overwrites the values of the
   * previous edge.
   */
  private void _getEndPoints(Edge edge) throws NotDrawableException, NullPointerException {
    vertexFrom = edge.getFromVertex();
    vertexTo = edge.getToVertex();
    pointFrom = vertexFrom.getLocation();
    pointTo = vertexTo.getLocation();
  }
/**
 * Returns the size of the bounds of the line.
 *
 * @param edge The edge of a network for which the bounds (rectangle covered)
 *             are returned.
 *
 * @return The dimension for the drawable line.
 */
  private Dimension _getSize(Edge edge) throws NullPointerException {
    Rectangle rect = _getBounds(edge);
    try {
      // A null bounds, returned when an end vertex has no location, becomes a null size here.
      return new Dimension(rect.width, rect.height);
    } catch (NullPointerException e) {
      System.out.println("["+strClassName+"] Edge ("+edge+") has either or both end vertices without a location.  Size can not be determined.");
      return null;
    }
  }
  protected boolean containsEdge(Edge edge, int x, int y) {
    return _contains(edge, x, y);
  }
  protected void drawEdge(Edge edge, Graphics graphics) throws NotDrawableException {
    _draw(edge, graphics);
  }
  protected Rectangle getBoundsEdge(Edge edge) throws NotDrawableException {
    return _getBounds(edge);
  }
  public double getContainment() {
    return dContainment;
  }
  protected Dimension getSizeEdge(Edge edge) throws NotDrawableException {
      return _getSize(edge);
  }
  public void setContainment(double dContainment) {
    this.dContainment = dContainment;
  }

  double dContainment = 3;
  private static String strClassName = "DrawEdgeLine";
  Vertex vertexFrom;
  Vertex vertexTo;
  Point pointFrom;
  Point pointTo;
}
