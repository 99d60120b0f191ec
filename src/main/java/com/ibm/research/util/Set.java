package com.ibm.research.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A set of distinct elements backed by a <i>Vector</i>.
 * The set operations hold no lock across both sets, so a.xor(b) and b.xor(a) running at once
 * cannot deadlock; each Vector call still locks its own set.
*/

public class Set
		extends Vector
		implements Serializable
{

/**{=Set.add(Object)
 * {@.proto <b>boolean</b>
 * add(
 * {@.int pre<Object>post  objA  }) }
 *
 * {@.desc
 * Adds a non-null element to this <i>Set</i> if it is
 * not already present. } */

public synchronized boolean
add(Object objA)
{
	// Null and duplicate elements are refused, and the return value tells whether the set changed.
	// Duplicates are found with equals through a linear search, under the set's lock so that two
	// threads cannot both append the same element.
	if (objA == null) return(false);
	if (contains(objA)) return(false);
	super.addElement(objA);
	return(true);
} /* end Set.add(Object) */

/**{=Set.and() Returns the intersection with the given set. */

public Set
and(Set ensembleA)
{
	Set ensembleResult;
	// Only the clone is modified, so enumerating this set is never disturbed by the removals.
	ensembleResult = (Set)clone();
	Enumeration enumeration = elements();
	while (enumeration.hasMoreElements()) {
		Object objBool = enumeration.nextElement();
		if (!ensembleA.contains(objBool))
			ensembleResult.removeElement(objBool);
	} // elihw
	return(ensembleResult);
} /* end Set.and() */

/**{=Set.difference() Returns the elements not in the given set. */

public Set
difference(Set ensembleA)
{
	Set ensembleResult;
	// Works on a clone, so this set and ensembleA are both left unchanged.
	ensembleResult = (Set)clone();
	Enumeration enumeration = elements();
	while (enumeration.hasMoreElements()) {
		Object objElt = enumeration.nextElement();
		if (ensembleA.contains(objElt))
			ensembleResult.removeElement(objElt);
	} // elihw
	return(ensembleResult);
} /* end Set.difference() */

/**
 * Removes all elements when finalized.
*/

protected void finalize() throws Throwable
{
	super.finalize();
	removeAllElements();
} /* end Set.finalize() */

/**{=Set.or() Returns the union with the given set. */

public Set
or(Set ensembleA)
{
	Set ensembleResult;
	// Elements of ensembleA are appended after this set's elements, in their own order, skipping
	// any already present.
	ensembleResult = (Set)clone();
	Enumeration enumeration = ensembleA.elements();
	while (enumeration.hasMoreElements())
	{
		Object objB = enumeration.nextElement();
		if (!ensembleResult.contains(objB))
			ensembleResult.addElement(objB);
	} // elihw
	return(ensembleResult);
} /* end Set.or() */

/**
 * Returns the symmetric difference of two <i>Set</i> instances.
 * The returned constructs are distinct (resultant to <i>clone()</i>).
*/

public Set
xor(Set ensembleA) {
	// (this minus A) united with (A minus this). For example, {1,2} xor {2,3} gives {1,3}.
	return(difference(ensembleA).or(ensembleA.difference(this)));
} // end Set.xor()

private static final String
strClassName = "Set"; // lexical construct for trace display

}
