package com.ibm.research.util.list;

/**
 * Thrown when a <i>List</i> operation needs the cursor on a node and it is not.
 */

public class InvalidCurrentNodeException
		extends Exception
{

/**
 * Thrown when the cursor is null: never placed, moved past an end, or cleared.
 */
public InvalidCurrentNodeException() {
	super();
}

public InvalidCurrentNodeException(String strMessageA) {
	super(strMessageA);
}

} // end class InvalidCurrentNodeException
