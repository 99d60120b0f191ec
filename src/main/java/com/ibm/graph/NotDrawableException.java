package com.ibm.graph;

/**
 * Thrown when a graph object cannot be drawn: it has no drawable or no location.
 */
public class NotDrawableException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public NotDrawableException() { super(); }
    public NotDrawableException(String strMessage) { super(strMessage); }
}
