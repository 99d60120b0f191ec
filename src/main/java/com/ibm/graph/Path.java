package com.ibm.graph;

//------------------------------------------------------------------------------
/**
 A <i>Path</i> is a walk from one vertex to another, such as the path between two
 vertices of a {@link SingleTree SingleTree}.
 */
public class Path extends Walk {
    /**
     Constructs a path whose head is <tt>vertexHead</tt>, if it is not null.
     */
    public Path(Vertex vertexHead) { super(vertexHead); }
}
