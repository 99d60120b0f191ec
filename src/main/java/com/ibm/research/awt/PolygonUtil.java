/*
 * Rotates polygon vertices in place or into a second polygon, optionally offsetting them, and
 * copies vertex ranges between polygons. Each vertex goes through Points.rotate, and the integer
 * Point it returns is stored. Target arrays must cover the source's npoints. An
 * ArrayIndexOutOfBoundsException is caught, so an overrun stops the loop quietly and keeps the
 * vertices already written.
 */
package com.ibm.research.awt;

import com.ibm.research.geometry.Points;

import java.awt.Point;
import java.awt.Polygon;

public
class PolygonUtil {

static private String _$strClassName = "PolygonUtil";

/**
 * Builds the message prefix that rotate_translate prints for a null source, using each argument's
 * toString.
 */
static private String _rotate_translateMethod(Polygon that,
			double dAngle, int dX, int dY, Polygon thatOrig)
{
	return("[" + _$strClassName + ".rotate_translate"
	+ "(" + that + "," + dAngle
	+ "," + dX + "," + dY
	+ "," + thatOrig + ")]");
} // end rotate_translateMethod()

static public void
copy(
Polygon thisSource, int dSourceOrigin, int dSourceDimension,
Polygon thisTarget, int dTargetOrigin)
{
	if (thisSource == null ||
		thisTarget == null) return;
	try {
	// For example, source origin 2, dimension 3 and target origin 0 copy source vertices 2..4 into
	// target slots 0..2. The target's npoints is not changed.
	int dI = dTargetOrigin;
	for (int d = dSourceOrigin; d <
	dSourceOrigin + dSourceDimension; d++)
	{
		thisTarget.xpoints[dI] =
		thisSource.xpoints[d];
		thisTarget.ypoints[dI] =
		thisSource.ypoints[d];
		dI++;
	}
	} catch (ArrayIndexOutOfBoundsException ex) {
	} // rof, yrt
} // end copy()

static public void
rotate(Polygon that, double dAngle)
{
	for (int d = 0; d < that.npoints; d++)
	{
		Point p = Points.rotate(
		that.xpoints[d],that.ypoints[d], dAngle);
		that.xpoints[d] = p.x;
		that.ypoints[d] = p.y;
	} // rof
} // end rotate()

static public void
rotate(Polygon that, double dAngle, Polygon thatOrig)
{
	try {
	for (int d = 0; d < that.npoints; d++)
	{
		Point p = Points.rotate(
		that.xpoints[d],that.ypoints[d], dAngle);
		thatOrig.xpoints[d] = p.x;
		thatOrig.ypoints[d] = p.y;
	} // rof
	} catch (ArrayIndexOutOfBoundsException ex) {
	} // yrt
} // end rotate()

/*
 * Transforms the given polygon, rotated by the given angle,
 * translated to the location, and places the result in the given
 * polygon.
 */
 
static public void
rotate_translate(Polygon that, double dAngle, int dX, int dY,
Polygon thatOrig)
{
	try {
	for (int d = 0; d < that.npoints; d++)
	{
		Point p = Points.rotate(
		that.xpoints[d],that.ypoints[d], dAngle);
		// The offset is added after rotating, so (dX,dY) itself is not rotated.
		thatOrig.xpoints[d] = p.x + dX;
		thatOrig.ypoints[d] = p.y + dY;
	} // rof
	} catch (ArrayIndexOutOfBoundsException ex) {
	} catch (NullPointerException ex) {
		if (that == null)
			System.out.println(
			_rotate_translateMethod(that,
			dAngle, dX, dY, thatOrig) + " Null polygon.");
		// The exception is rethrown after logging. A null thatOrig is rethrown with no message.
		throw(ex);
	} // yrt
} // end rotate_translate()

} // end class PolygonUtil
