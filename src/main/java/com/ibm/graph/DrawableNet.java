package com.ibm.graph;

import java.awt.Graphics;

/**
 * Draws a whole net and finds the graph object drawn under a point.
 */
public interface DrawableNet extends Drawable {
    /**
     * Returns the vertex or edge of the net drawn under the point, or null.
     */
    public GraphObject getGraphObject (Net net, int x, int y);
    /**
     * Paints the net on g; declares no checked exception.
     */
    public void draw (Net net, Graphics g);
}
