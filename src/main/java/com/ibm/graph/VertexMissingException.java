package com.ibm.graph;

/**
 * Thrown when a vertex is not where it is looked for.
 */
public class VertexMissingException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public VertexMissingException() { super(); }
    public VertexMissingException(String strMessage) { super(strMessage); }
}
