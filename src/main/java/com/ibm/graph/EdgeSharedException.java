package com.ibm.graph;

/**
 * Thrown when an edge held by several nets is changed.
 */
public class EdgeSharedException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public EdgeSharedException() { super(); }
    public EdgeSharedException(String strMessage) { super(strMessage); }
}
