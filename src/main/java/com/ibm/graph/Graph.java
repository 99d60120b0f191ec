package com.ibm.graph;

//------------------------------------------------------------------------------
/**
 A <i>Graph</i> is a relation: no two of its edges relate the same pair of
 vertices in the same way.
 */
public class Graph extends Relation {
    /**
     * Both constructors leave all state to Relation; isGraph() marks this kind.
     */
    public Graph() { super(); }
    public Graph(int initialCapacity) { super(initialCapacity); }
    /**
     @return always true for a Graph.
     */
    public boolean isGraph() { return true; }
}
