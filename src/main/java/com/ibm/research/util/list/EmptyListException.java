package com.ibm.research.util.list;

/**
 * Thrown when a <i>List</i> operation needs an element and the list has none.
 */

public class EmptyListException
		extends Exception
{

/**
 * Thrown by gotoHead, gotoTail and deleteFromEnd on a list with no node.
 */
public EmptyListException() {
	super();
}

public EmptyListException(String strMessageA) {
	super(strMessageA);
}

} // end class EmptyListException
