package com.ibm.research.util;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * A <i>Dict</i> is an association (dictionary). It stores key-value
 * pairs of data.
*/

public class Dict
		extends Hashtable
		implements Cloneable, Serializable
{

/*
 * Binds the value to the key; a null key is ignored.
 */

private void
_def(Object keyA, Object valueA)
{
	// A null key is skipped rather than passed to Hashtable.put, which would throw.
	if (keyA == null) return;
	put(keyA, valueA);
} // end Dict._def(Object, Object)
	
/**
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).
 *
 * @param  keyA  the <i>Object</i> for the key
 * @param  valueA  the <i>byte</i> datum for the value
 * @see java.util.Hashtable#put(Object,Object)
 */

public void def(Object keyA, byte valueA) {
   // Primitive values are boxed so that they can be stored. The typed getters later cast back to
   // the same wrapper class, so a value must be read with its matching getter.
   _def(keyA, new Byte(valueA));
} // end Dict.def(Object, byte)

/**{=Dict.def(Object,char)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<char>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void def(Object keyA, char valueA) {
   _def(keyA, new Character(valueA));
} // end Dict.def(Object, char)

/**{=Dict.def(Object,double)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<double>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void def(Object keyA, double valueA) {
   _def(keyA, new Double(valueA));
} // end Dict.def(Object, double)

/**{=Dict.def(Object,float)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<float>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void def(Object keyA, float valueA) {
   _def(keyA, new Float(valueA));
} // end Dict.def(Object, float)

/**{=Dict.def(Object,int)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<int>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void def(Object keyA, int valueA) {
   _def(keyA, new Integer(valueA));
} // end Dict.def(Object, int)

/**{=Dict.def(Object,long)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<long>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void def(Object keyA, long valueA) {
   _def(keyA, new Long(valueA));
} // end Dict.def(Object, long)

/*
 * Propagates a new key-value pair into the "dictionary".
 * Changes take precedence over former bindings for this key
 * (machine side effect).
 *
 * @param  keyA  the <i>Object</i> for the key
 * @param   valueA  the <i>Object</i> datum for the value
 * @see java.util.Hashtable#put(Object,Object)
 */

public void def(Object keyA, Object valueA) {
   _def(keyA, valueA);
} // end Dict.def(Object, Object)

/**{=Dict.def(Object,short)
 * {@.proto
 * def(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<short>  valueA  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void
def(Object keyA, short valueA) {
   _def(keyA, new Short(valueA));
} // end Dict.def(Object, short)

/**
 * Propagates a new key-value pair into this "dictionary". Changes
 * take precedence over former bindings for this key (machine
 * side effect).
 *
 * @param   keyA  the <i>Object</i> for the key
 * @param   valueA  the <i>boolean</i> datum for the value
 * @see java.util.Hashtable#put(Object,Object)
 */

public void
def(Object keyA, boolean valueA) {
   _def(keyA, new Boolean(valueA));
} // end Dict.def(Object, boolean)

/**{=Dict.defIndirect(Object,Object,Object)
 * {@.proto
 * defIndirect(
 * {@.int pre<Object>post  key1A  }
 * {@.int pre<Object>post  key2A  }
 * {@.int pre<Object>post  value  }) }
 *
 * {@.desc
 * Propagates a new key-value pair into indirectly specified
 * location in this "dictionary". Changes take precedence over
 * former bindings for this key (machine side effect). }
 *
 * {@.exception <i>ClassCastException</i> if the value at
 * <i>key1A</i> is not a Dict}
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void
defIndirect(Object key1A, Object key2A, Object valueA)
throws ClassCastException
{
	// Both keys must be non-null for anything to be stored.
	if (key2A == null) return;
	if ((key1A == null) || (key2A == null)) return;
	Dict dict;
	// An existing binding at key1A is cast to Dict; any other value type throws
	// ClassCastException. A missing level is created and bound first, so the inner entry lands in
	// a table reachable from this one.
	if (
	containsKey(key1A))// then
		dict = (Dict)get(key1A);
	 else {
	 	dict = new Dict();
		def(key1A, dict);
	} // fi
	dict.def(key2A, valueA);
} // end Dict.defIndirect(Object, Object)

/**
 * @param strRootA <i>String</i> root string from which to deduce
 * the key. If null, uses "!!"
 * @return <i>String</i> unique instance of the <i>String</i> used
 * to generate it.
*/

public String
defUniqueKey(String strRootA)
{
	// A random digit from 0 to 10 is appended until the key is unused. Math.round can yield 10, so
	// one step may add two characters; for example, "!!" may become "!!3" and then "!!310".
	StringBuffer strKey; // lexical construct for defining a unique key
	if (strRootA == null)
		strKey = new StringBuffer("!!");
	 else strKey = new StringBuffer(strRootA);
	while (containsKey(strKey.toString()))
		strKey.append(Math.round(10.0 * Math.random()));
	String strUniqueKey = strKey.toString();
	// The placeholder value reserves the key, so a later call cannot return the same name. Values
	// are never null in a Hashtable, which is why a marker object is used instead.
	def(strUniqueKey, void.class); // "blank" assignment
	return(strUniqueKey);
} // end Dict.defUniqueKey()

/**{=Dict.finalize
 * {@.proto
 * finalize() }
 *
 * {@.desc
 * removes all entries of this dictionary }
 */

protected void
finalize()
{
	// Removes each entry through undef, so a null-result report may be printed at verbosity 2.
	Enumeration objects = keys();
	while (objects.hasMoreElements())
		undef(objects.nextElement());
} // end Dict.finalize()

/**{=Dict.getBoolean(Object)
 * {@.proto <b>boolean</b>
 * getBoolean(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>boolean</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public boolean
getBoolean(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	// A missing key throws KeyMissingException. A value of another type throws ClassCastException
	// at the cast instead.
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Boolean)objectRetrieved).booleanValue());
} // end Dict.getBoolean(Object)

/**{=Dict.getByte(Object)
 * {@.proto <b>byte</b>
 * getByte(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>byte</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public byte
getByte(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Byte)objectRetrieved).byteValue());
} // end Dict.getByte(Object)

/**{=Dict.getChar(Object)
 * {@.proto <b>char</b>
 * getChar(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>char</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public char
getChar(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Character)objectRetrieved).charValue());
} // end Dict.getChar(Object)

/**{=Dict.getDouble(Object)
 * {@.proto <b>double</b>
 * getDouble(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>double</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public double
getDouble(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Double)objectRetrieved).doubleValue());
} // end Dict.getDouble(Object)

/**{=Dict.getFloat(Object)
 * {@.proto <b>float</b>
 * getFloat(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>float</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public float
getFloat(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Float)objectRetrieved).floatValue());
} // end Dict.getFloat(Object)

/**{=Dict.getIndirect(Object, Object)
 * {@.proto <b>Object</b>
 * getIndirect(
 * {@.int pre<Object>post  keyInfA  }
 * {@.int pre<Object>post  keySupA  }) }
 *
 * {@.desc
 * Getting a value using indirection in a two-level hierarchy of dicts,
 * using the specified keys, <i>keyInfA, keySupA</i> as the subscripts. }
 *
 * {@.return <i>Object</i> retrieved value, or null if not found or
 * the value at <i>keyInfA</i> is not a Dict.}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public Object
getIndirect(Object keyInfA, Object keySupA)
{
	// Returns null when either key is null, the outer key is absent, the inner key is absent, or
	// the outer value is not a Dict. Callers cannot tell these cases apart.
	if ((keyInfA == null) || (keySupA == null)) return(null);
	if (containsKey(keyInfA)) {
            try {
		Dict dictionary = (Dict)get(keyInfA);
		if (dictionary.containsKey(keySupA))
			return(dictionary.get(keySupA));
             } catch (ClassCastException ex) {
                  return(null);
             }
	}
       return(null);
} // end Dict.getIndirect()

/**{=Dict.getInteger(Object)
 * {@.proto <b>int</b>
 * getInteger(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>int</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public int
getInteger(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Integer)objectRetrieved).intValue());
} // end Dict.getInteger(Object)

/**{=Dict.getLong(Object)
 * {@.proto <b>long</b>
 * getLong(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>long</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public long
getLong(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Long)objectRetrieved).longValue());
} // end Dict.getLong(Object)

/**{=Dict.getShort(Object)
 * {@.proto <b>short</b>
 * getShort(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>short</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public short
getShort(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return(((Short)objectRetrieved).shortValue());
} // end Dict.getShort(Object)

/**{=Dict.getString(Object)
 * {@.proto <b>String</b>
 * getString(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Getting a value using a key as the subscript. }
 *
 * {@.return <i>String</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

public String
getString(Object keyA)
throws KeyMissingException
{
	Object objectRetrieved;
	if ((objectRetrieved = get(keyA)) == null)
		throw(new KeyMissingException());
	return((String)objectRetrieved);
} // end Dict.getString(Object)

/**{=Dict.get_x()
 * {@.proto <b>int</b> get_x() }
 *
 * {@.desc
 * Invoking the key's name as the subscript. }
 *
 * {@.return <i>int</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

private int
get_x()
throws KeyMissingException
{
	Object objectRetrieved;
	// Reads the fixed key "x"; the stored value must be an Integer.
	if ((objectRetrieved = get("x")) == null)
		throw(new KeyMissingException());
	return(((Integer)objectRetrieved).intValue());
} // end Dict.get_x()

/**{=Dict.get_y()
 * {@.proto <b>int</b> get_y() }
 *
 * {@.desc
 * Invoking the key's name as the subscript. }
 *
 * {@.return <i>int</i> retrieved value.}
 * {@.exception <i>KeyMissingException</i>key missing exception}
 * {@.see <i>java.util.Hashtable.get(Object)</i>}
 */

private int
get_y()
throws KeyMissingException
{
	Object objectRetrieved;
	// Reads the fixed key "y"; the stored value must be an Integer.
	if ((objectRetrieved = get("y")) == null)
		throw(new KeyMissingException());
	return(((Integer)objectRetrieved).intValue());
} // end Dict.get_y()

/**
 * @param  keyA  the <i>Object</i> element to be loaded
 * @return <i>Object</i> loaded element, if found in dictionary
 * @exception KeyMissingException if not found
 * @see java.util.Hashtable#get(Object)
 */

public Object
load(Object keyA) throws KeyMissingException
{
	// A null key is reported at verbosity 1 or higher and then rejected like a missing key.
	if (keyA == null) {
            if (bReportNullParameters)
                    System.err.println("?![Dict.load(null)]?!");
		throw(new KeyMissingException());
        }
      // The table is looked up twice; the stored value itself is never null.
      if (get(keyA) == null) throw(new KeyMissingException());
      return(get(keyA));
} /* end Dict.load(Object) */

/**
 * @param  strPathA  the <i>String</i> path of nested dictionaries
 * @param keyA	the <i>Object</i> key
 * @return <i>Object</i> loaded element, if found in dictionary
 * @exception KeyMissingException if not found or the path is invalid
 * @see java.util.Hashtable#get(Object)
 */

public Object
load(String strPathA, Object keyA) throws KeyMissingException
{
	if (keyA == null) {
            if (bReportNullParameters)
                    System.err.println("?![Dict.load(\"" +
				strPathA + "\",null)]?!");
		throw(new KeyMissingException());
        }
	// With no path, the key is looked up only in this table. The original exception is replaced by
	// a new one without a message.
	if (strPathA == null) { // then ... just look up the key here
		try {return(load(keyA));}
		catch (KeyMissingException ex) {
			throw(new KeyMissingException());}
	} // fi
	// Path levels are separated by '/' or '\', and empty segments are dropped by the tokenizer.
	// For example, "a//b" and "a\b" both mean level a, then level b.
	StringTokenizer tok = // hierarchy delimiters (Dict)
		new StringTokenizer(strPathA, sPathDelimiters);

	Hashtable hier = this;

	while (true) {
		// Once the path is used up, the key is resolved in the innermost table reached.
		if (!(tok.hasMoreTokens()))
			if (hier.get(keyA) == null) // then key missing
				throw(new KeyMissingException());
			 else return(hier.get(keyA));
		// Each path segment must name a nested Dict. Any other value type throws
		// ClassCastException rather than KeyMissingException.
		try {hier = (Dict)hier.get(tok.nextToken());} // next Dict hashtable
			 catch (NoSuchElementException ex)
			 {}
		// A missing level ends the walk with a message naming the full path.
		if (hier == null) throw(new KeyMissingException
		(new StringBuffer("[Dict.load(\"").append(strPathA).
		append("\",*)] Invalid path.").toString()));
	} // elihw
} // end Dict.load(String, Object)

/**{=Dict.print(java.io.PrintStream,int)
 * {@.proto
 * print(
 * {@.int pre<java.io.PrintStream>post  stream  }
 * {@.int prec post<int>  level  }) }
 * {@.desc
 * Printing the dictionary's key-value pairs } */

public void
print(PrintStream stream, int level)
{
	int n = level;

	Util.printlnIndented(stream, n, "<");
	// Entries are indented two columns deeper than the enclosing angle brackets.
	n = n + 2;
	Enumeration objects = keys();
	while (objects.hasMoreElements()) {
		Object object = objects.nextElement();
		// Values are printed with toString, so a nested Dict prints its own entries inline rather
		// than through print.
		Util.printlnIndented(stream, n, 
		new StringBuffer("<").append(object.toString()).append("\t").
		append(get(object).toString()).append(">").toString());
	} // elihw
	n = n - 2;
	Util.printlnIndented(stream, n, ">");
	
} // end Dict.print()

private void
setDebugLevel(int iVerbosityLevel)
{
	// Level 0 turns all reports off, level 1 reports null parameters only, and level 2 also
	// reports null results.
	switch (iVerbosityLevel) {
	case 0 :
		bReportNullResults = false;
		bReportNullParameters = false;
		break;
	case 1 :
		bReportNullParameters = true;
		bReportNullResults = false;
		break;
	case 2 :
		bReportNullResults = true;
		bReportNullParameters = true;
		break;
	default :
		System.out.println("?![[Vertex"
		+ ".setDebugLevel(" + iVerbosityLevel + ")]"
		+ " Invalid parameter.]?!");
		break;
	} // end switch()
} // end Dict.setDebugLevel()

private void
setTraceLevel(int iVerbosityLevel)
{
	// Levels 0 to 7 act as three bits: 1 traces public methods, 2 protected methods and 4 private
	// methods.
	switch (iVerbosityLevel) {
	case 0 :
		bTracePrivateMethods = false;
		bTraceProtectedMethods = false;
		bTracePublicMethods = false;
		break;
	case 1 :
		bTracePublicMethods = true;
		bTracePrivateMethods = false;
		bTraceProtectedMethods = false;
		break;
	case 2 :
		bTraceProtectedMethods = true;
		bTracePrivateMethods = false;
		bTracePublicMethods = false;
		break;
	case 3 :
		bTraceProtectedMethods = true;
		bTracePublicMethods = true;
		bTracePrivateMethods = false;
		break;
	case 4 :
		bTracePrivateMethods = true;
		bTraceProtectedMethods = false;
		bTracePublicMethods = false;
		break;
	case 5 :
		bTracePrivateMethods = true;
		bTracePublicMethods = true;
		bTraceProtectedMethods = false;
		break;
	case 6 :
		bTracePrivateMethods = true;
		bTraceProtectedMethods = true;
		bTracePublicMethods = false;
		break;
	case 7 :
		bTracePrivateMethods = true;
		bTraceProtectedMethods = true;
		bTracePublicMethods = true;
		break;
	default :
		System.out.println("?![[Vertex"
		+ ".setTraceLevel(" + iVerbosityLevel + ")]"
		+ " Invalid parameter.]?!");
		break;
	} // end switch()
} // end Dict.setTraceLevel()

/**{=Dict.store(Object,Object)
 * {@.proto <i>void</i>
 * store(
 * {@.int pre<Object>post  keyA  }
 * {@.int prec post<Object>  valueA  }) }
 *
 * {@.desc
 * Storing a value using a key as the subscript.  }
 *
 * {@.added <tt>discard</tt> if <i>keyA</i> is null}
 * {@.added <tt>discard</tt> if <i>valueA</i> is null}
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void
store(Object keyA, Object valueA)
{
	// Null keys and null values are both discarded rather than stored, so a stored value can never
	// be null.
	if (keyA == null) {
            if (bReportNullParameters)
                    System.err.println("?![Dict.store(null,*)]?!");
            return;
        }
	if (valueA == null) {
            if (bReportNullParameters)
                    System.err.println("?![Dict.store(*,null)]?!");
            return;
        }
	try {put(keyA, valueA);
	 } catch (NullPointerException ex) { // from `Hashtable'
	} // end try
} // end Dict.store()

/**{=Dict.store(String,Object,Object)
 * {@.proto <i>void</i>
 * store(
 * {@.int prec post<String>  strPathInfA  }
 * {@.int pre<Object>post  keyInfA  }
 * {@.int pre<Object>post  keySupA  }) }
 *
 * {@.desc
 * Storing a value using a key as the subscript in the nested
 * dictionary at the given path, creating missing levels.  }
 *
 * {@.see <i>java.util.Hashtable.put(Object,Object)</i>}
 */

public void
store(String strPathInfA, Object keyInfA, Object keySupA)
{
	// Unlike store(Object, Object), both nulls are rejected here before the path walk, so the
	// final put never sees a null.
	if ((keyInfA == null)) { // then fail silently
		if (bReportNullParameters)
			System.err.println("?![Dict.store(\"" +
			strPathInfA + "\",null,*)]?!");
		return;
	} // fi
	if ((keySupA == null)) {
		if (bReportNullParameters) {
			System.err.println("?![Dict.store(\"" +
			strPathInfA + "\",*,null)]?!");
		} // fi bReportNullParameters
		return;
	} // fi keySupA == null
	if (strPathInfA == null) { // trivial case (single entry)
		store(keyInfA, keySupA);
		return;
	} // fi null
	StringTokenizer tok = // hierarchy delimiters (Dict)
		new StringTokenizer(strPathInfA, sPathDelimiters);

	Hashtable hier = this;
	while (tok.hasMoreTokens()) {
		try {String strEntry = tok.nextToken();
		// Missing levels are created as empty Dicts. An existing non-Dict value at a level throws
		// ClassCastException, and nothing is stored.
		if (!(hier.containsKey(strEntry)))
			hier.put(strEntry, new Dict());
		hier = (Dict)hier.get(strEntry);
	 	} catch
			 (NoSuchElementException ex) {}
	} // elihw
	hier.put(keyInfA, keySupA); // in the current hier of the dict
} // end Dict.store(String, Object, Object)

public String
toString()
{
	StringBuffer string = new StringBuffer();

	string.append("<");
	Enumeration objects = keys();
	while (objects.hasMoreElements()) {
		Object object = objects.nextElement();
		// The output uses the same layout as print at level 0, but with a fixed two-column indent.
		string.append("\n  <").append(object.toString()).append
		("\t").append(get(object).toString()).append(">");
	} // elihw
	string.append("\n>");
	return(string.toString());
} // end Dict.toString()

/**{=Dict.undef()
 * {@.proto <i>void</i>
 * undef(
 * {@.int pre<Object>post  keyA  }) }
 *
 * {@.desc
 * Deleting a value using a key as the subscript. }
 *
 * {@.added <tt>discard</tt> if <i>keyA</i> is null}
 * {@.see <i>java.util.Hashtable.remove(Object)</i>}
 */

public void
undef(Object keyA)
{
	if (keyA == null) {
            if (bReportNullParameters)
                    System.err.println("?![Dict.undef(null)]?!");
            return;
        }
	Object ret = remove(keyA);
	// Removing an absent key is not an error; it is only reported at verbosity 2.
	if (ret == null) {
		if (this.bReportNullResults)
			System.err.println("?![Dict.undef() -> null]?!");
		return; // "undefined" standardly returns nothing...
        }
	else return;
} // end Dict.undef(Object)

/**
 * These are the path delimiters used by load and store: a slash or a backslash.
 */
private static String
sPathDelimiters = new String("\\/"); // path delimiters, backslash or slash

/*
 * Debug and development variables and state.
 */

private transient boolean
bTracePublicMethods = false, bTraceProtectedMethods = false,
bTracePrivateMethods = false, bReportNullParameters = false,
bReportNullResults = false;

} // end of Dict
