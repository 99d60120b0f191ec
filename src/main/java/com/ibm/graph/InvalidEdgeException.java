package com.ibm.graph;

/**
 * Thrown when an edge does not fit where it is put.
 */
public class InvalidEdgeException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public InvalidEdgeException() { super(); }
    public InvalidEdgeException(String strMessage) { super(strMessage); }
}
