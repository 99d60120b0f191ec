package com.ibm.research.geometry;

import java.awt.Point;

/**
 * Operations on points.
 */

public class Points
{

/**
 * Rotates the point (x, y) about the origin by dAngle radians, from the x axis toward the y
 * axis, and rounds the result.
 */

static public Point
rotate(int x, int y, double dAngle)
{
	double dCos = Math.cos(dAngle);
	double dSin = Math.sin(dAngle);
	// Rotating (1, 0) by pi/2 gives (0, 1); rounding absorbs the tiny error of cos(pi/2).
	return(new Point(
	(int)Math.round(x * dCos - y * dSin),
	(int)Math.round(x * dSin + y * dCos)));
} // end Points.rotate()

} // end class Points
