package com.ibm.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Drawing callbacks for an edge, each given the Net the edge is drawn for (null for none).
 */
public interface DrawableEdge extends Drawable {
    /**
     * getBounds and getSize throw when the edge cannot be drawn; contains and draw declare no
     * exception.
     */
    public Rectangle getBounds (Net net, Edge edge) throws NotDrawableException;
    public Dimension getSize (Net net, Edge edge) throws NotDrawableException;
    public boolean contains (Net net, Edge edge, int x, int y);
    public void draw (Net net, Edge edge, Graphics g);
}
