/*
 * Record holding an edge's two end vertices and the points where they lie; callers fill in every
 * field.
 */
package com.ibm.graph.draw;

import com.ibm.graph.Vertex;

import java.awt.Point;

class EdgeEnds {
	public Vertex vertexFrom;
	public Vertex vertexTo;
	/**
	 * The points start null; the no-argument constructor sets nothing.
	 */
	public Point pointFrom;
	public Point pointTo;

	EdgeEnds() {
		// ########################################
		// NOOP.
		// ########################################
	}
}
