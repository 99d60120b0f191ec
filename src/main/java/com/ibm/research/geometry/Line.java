package com.ibm.research.geometry;

import java.awt.Point;

/**
 * Operations on lines.
 */

public class Line
{

/**
 * Returns the signed distance of p from the line through a and b; its sign tells the side of
 * the line. When a and b coincide, it is the distance of p from a.
 */

static public double
getDistance(Point a, Point b, Point p)
{
	double dLength = a.distance(b);
	if (dLength == 0.0)
		return(a.distance(p));
	// With a=(0,0), b=(1,0), p=(0,3) this gives -3; the products are taken in doubles so they
	// cannot overflow int.
	return(((double)(b.x - a.x) * (a.y - p.y) - (double)(a.x - p.x) * (b.y - a.y)) / dLength);
} // end Line.getDistance()

} // end class Line
