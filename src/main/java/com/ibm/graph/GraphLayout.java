package com.ibm.graph;

import com.ibm.graph.draw.DrawNetEdgesThenVertices;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

//------------------------------------------------------------------------------
/**
 A drawable collection of vertices and edges, such as a net or a walk.
 */
public abstract class GraphLayout extends GraphDraw {
    //
    public abstract Enumeration enumerateVertices();
    public abstract Enumeration enumerateEdges();
    //
    private static Rectangle _union(Rectangle r, Rectangle rAdd)
    {
      // A null r means no bounds so far, and a null rAdd adds nothing.
      if (rAdd==null) return r;
      // Copies the first rectangle, so later add() calls never change the one a drawable returned.
      if (r==null) return new Rectangle(rAdd);
      r.add(rAdd);
      return r;
    }
    /**
     * One default instance is shared by every layout.
     */
    private static final DrawableNet _drawableNetDefault = new DrawNetEdgesThenVertices();
    /**
     Draws the net <tt>net</tt> through this layout's drawable when that is a
     <tt>DrawableNet</tt>, else through {@link DrawNetEdgesThenVertices}.
     */
    public void draw(Net net, Graphics g)
    {
      // A null drawable fails instanceof, so a layout without one uses the default.
      if (getDrawable() instanceof DrawableNet)
	((DrawableNet)getDrawable()).draw(net, g);
      else
	_drawableNetDefault.draw(net, g);
    }
    /**
     Returns the smallest rectangle holding every vertex and edge of this layout that
     can be drawn.  Parts that cannot be drawn (no drawable, or no location yet) are
     skipped.
     @exception NotDrawableException when no part can be drawn.
     */
    public Rectangle getBounds() throws NotDrawableException
    {
      // Only a Net passes itself. For other layouts the drawables get null and read locations from
      // each vertex's systemdict.
      Net net = (this instanceof Net) ? (Net)this : null;
      Rectangle rect = null;
      for (Enumeration e = enumerateVertices(); e.hasMoreElements();)
      {
	Vertex v = (Vertex)e.nextElement();
	if (v.getDrawable() instanceof DrawableVertex)
	  try { rect = _union(rect, ((DrawableVertex)v.getDrawable()).getBounds(net, v)); }
	  catch (NotDrawableException nde) { /* skipped */ }
      }
      for (Enumeration e = enumerateEdges(); e.hasMoreElements();)
      {
	Edge edge = (Edge)e.nextElement();
	if (edge.getDrawable() instanceof DrawableEdge)
	  try { rect = _union(rect, ((DrawableEdge)edge.getDrawable()).getBounds(net, edge)); }
	  catch (NotDrawableException nde) { /* skipped */ }
      }
      // Null here means no part gave bounds, which includes an empty layout.
      if (rect==null)
	throw new NotDrawableException("[GraphLayout.getBounds()] Nothing drawable.");
      return rect;
    }
}
