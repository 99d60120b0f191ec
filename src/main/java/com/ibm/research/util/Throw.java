package com.ibm.research.util;

/**
 * Throws the framework's errors and runtime exceptions with a message of the form
 * <tt>[class.method] message</tt>.
 */

public class Throw
{

static private String
_message(String strClass, String strMethod, String strMessage)
{
	return("[" + strClass + "." + strMethod + "] " + strMessage);
} // end Throw._message()

/**
 * These always throw but are declared void, so the compiler still needs a return or throw after a
 * call on paths that must end.
 */
static public void
throwError(String strClass, String strMethod, String strMessage)
{
	throw(new Error(_message(strClass, strMethod, strMessage)));
} // end Throw.throwError()

static public void
throwIllegalArgumentException(String strClass, String strMethod, String strMessage)
{
	throw(new IllegalArgumentException(_message(strClass, strMethod, strMessage)));
} // end Throw.throwIllegalArgumentException()

static public void
throwIndexOutOfBoundsException(String strClass, String strMethod, String strMessage)
{
	throw(new IndexOutOfBoundsException(_message(strClass, strMethod, strMessage)));
} // end Throw.throwIndexOutOfBoundsException()

} // end class Throw
