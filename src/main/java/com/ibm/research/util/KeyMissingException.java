package com.ibm.research.util;

/**
 * Thrown when a key is not bound in a <i>Dict</i>.
 */

public class KeyMissingException
		extends Exception
{

/**
 * Caught to treat an unbound key as ordinary, such as a vertex without a location.
 */
public KeyMissingException() {
	super();
}

public KeyMissingException(String strMessageA) {
	super(strMessageA);
}

} // end class KeyMissingException
