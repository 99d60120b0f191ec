package com.ibm.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Drawing callbacks for a vertex, each given the Net the vertex belongs to. getBounds and getSize
 * may throw NotDrawableException; contains and draw declare no exceptions.
 */
public interface DrawableVertex extends Drawable {
    /**
     * Returns the bounding rectangle for the specified vertex of the graph.
     * @param net
     * @param vertex
     * @return the bounding rectangle of the vertex.
     */
    public Rectangle getBounds (Net net, Vertex vertex) throws NotDrawableException;
    /**
     * Returns the size required to draw the specified vertex of a graph.
     * @param net
     * @param vertex
     * @return the size of the vertex.
     */
    public Dimension getSize (Net net, Vertex vertex) throws NotDrawableException;
    /**
     * Returns true if the specified coordinates are inside the bounding rectangle of the vertex.
     * @param net
     * @param vertex
     * @param x
     * @param y
     * @return true if the point lies inside the vertex bounds.
     */
    public boolean contains (Net net, Vertex vertex, int x, int y);
    /**
     * Draws the specified vertex of the graph.
     * @param net
     * @param vertex
     * @param g
     */
    public void draw (Net net, Vertex vertex, Graphics g);
}
