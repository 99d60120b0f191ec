package com.ibm.research.util;

/**
 * An integer point, or vector, of the plane.
 */

public class Coords
{

/**
 * The fields are final: every operation returns a new Coords, except normalize of the zero vector,
 * which returns this one.
 */
private final int _x, _y;

public Coords(int x, int y)
{
	_x = x;
	_y = y;
} // end Coords()

public int x() { return(_x); }

public int y() { return(_y); }

public Coords plus(Coords c) { return(new Coords(_x + c._x, _y + c._y)); }

public Coords minus(Coords c) { return(new Coords(_x - c._x, _y - c._y)); }

public Coords scale(int i) { return(new Coords(_x * i, _y * i)); }

public int dot(Coords c) { return(_x * c._x + _y * c._y); }

public double magnitude() { return(Math.sqrt((double)dot(this))); }

/**
 * Returns this vector, with its direction kept, at the given length. The zero vector stays
 * zero.
 */

public Coords
normalize(double dLength)
{
	double dMagnitude = magnitude();
	if (dMagnitude == 0.0) return(this);
	// (3, 4) at length 10 gives (6, 8); each component rounds to the nearest integer.
	return(new Coords(
	(int)Math.round(_x * dLength / dMagnitude),
	(int)Math.round(_y * dLength / dMagnitude)));
} // end Coords.normalize()

/**
 * Returns this vector turned by a quarter turn.
 */

public Coords rotate90() { return(new Coords(-_y, _x)); }

public static Coords
midpoint(Coords a, Coords b)
{
	// Integer division truncates toward zero: (0, 0) and (3, -3) give (1, -1).
	return(new Coords((a._x + b._x) / 2, (a._y + b._y) / 2));
} // end Coords.midpoint()

/**
 * Returns the point on the bisector of the angle a-center-b at the mean distance of a and b
 * from the center. When a and b lie in opposite directions, the bisector is square to them.
 */

public static Coords
bisection(Coords center, Coords a, Coords b)
{
	Coords cvA = a.minus(center), cvB = b.minus(center);
	double dLength = (cvA.magnitude() + cvB.magnitude()) / 2.0;
	// Each side is stretched to the common length scaled by 1000, so their sum points along the
	// bisector with little rounding.
	Coords cvSum = cvA.normalize(1000.0).plus(cvB.normalize(1000.0));
	// A zero sum means a and b lie in opposite directions; when both are the center, the turned
	// vector is zero too and the center is returned.
	if (cvSum.dot(cvSum) == 0)
		cvSum = cvA.rotate90();
	return(center.plus(cvSum.normalize(dLength)));
} // end Coords.bisection()

public String
toString()
{
	return("(" + _x + "," + _y + ")");
} // end Coords.toString()

} // end class Coords
