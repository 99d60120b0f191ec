package com.ibm.graph;

//------------------------------------------------------------------------------
/**
 A <i>Tree</i> is a graph without cycles; <tt>Net.isTree()</tt> accepts it as it is.
 @see SingleTree
 */
public class Tree extends Graph {
    /**
     * Adds no state; this class does not check for cycles.
     */
    public Tree() { super(); }
}
