package com.ibm.graph;

/**
 * Thrown when no root can be found.
 */
public class TreeRootMissingException extends Exception {
    /**
     * Both constructors only pass on to Exception; the message is optional.
     */
    public TreeRootMissingException() { super(); }
    public TreeRootMissingException(String strMessage) { super(strMessage); }
}
