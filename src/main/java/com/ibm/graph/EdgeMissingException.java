package com.ibm.graph;

/**
 * Thrown when an edge is not where it is looked for.
 */
public class EdgeMissingException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public EdgeMissingException() { super(); }
    public EdgeMissingException(String strMessage) { super(strMessage); }
}
