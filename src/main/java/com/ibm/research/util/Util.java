package com.ibm.research.util;

import java.io.PrintStream;

/**
 * Small helpers shared by the printing methods.
 */

public class Util
{

/**
 * Prints the line after iIndent spaces.
 */

static public void
printlnIndented(PrintStream ps, int iIndent, String str)
{
	StringBuffer strLine = new StringBuffer();
	// A zero or negative indent prints the line with no leading spaces.
	for (int i = 0; i < iIndent; i++)
		strLine.append(' ');
	ps.println(strLine.append(str).toString());
} // end Util.printlnIndented()

} // end class Util
