package com.ibm.graph;

import java.awt.Graphics;

//------------------------------------------------------------------------------
/**
 A graph object that can be drawn: it holds the drawable that paints it.
 @see Drawable
 */
public abstract class GraphDraw extends GraphObject {
    //
    private Drawable _drawable = null;
    //
    public Drawable getDrawable() { return _drawable; }
    /**
     * The kind is not checked here; Vertex and GraphLayout test it with instanceof and skip
     * drawables of the wrong kind.
     */
    public void setDrawable(Drawable drawable) { _drawable = drawable; }
    /**
     Draws this object, as part of the net <tt>net</tt>, through its drawable.
     An object without a suitable drawable draws nothing.
     */
    public abstract void draw(Net net, Graphics g);
}
