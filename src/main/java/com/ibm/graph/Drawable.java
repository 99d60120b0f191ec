package com.ibm.graph;

/**
 * The common type of the drawables: the objects that paint vertices, edges and nets.
 * @see DrawableVertex
 * @see DrawableEdge
 * @see DrawableNet
 */
public interface Drawable {
}
