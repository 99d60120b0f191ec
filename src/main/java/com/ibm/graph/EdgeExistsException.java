package com.ibm.graph;

/**
 * Thrown when an edge is already part of a net.
 */
public class EdgeExistsException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public EdgeExistsException() { super(); }
    public EdgeExistsException(String strMessage) { super(strMessage); }
}
