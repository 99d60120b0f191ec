package com.ibm.graph;

/**
 * Thrown when a vertex is already part of a net.
 */
public class VertexExistsException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public VertexExistsException() { super(); }
    public VertexExistsException(String strMessage) { super(strMessage); }
}
