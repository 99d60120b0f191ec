package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.RectangularShape;

/**
 * Draws a parabolic curve between the endpoints of an Edge.
 * 
 * @see Draw2Edge
 */
public class Draw2EdgeParabola extends Draw2EdgePath {
private static int _iDefaultArrowHeadLength = 20;
private static int _iDefaultArrowHeadWidth = 12;
/**
 * Distance in pixels from the chord midpoint to both control points, measured perpendicular to the
 * chord; 0 gives a straight line.
 */
private double _dFlatness = 0.0;
/**
 * Half the side of the square hit box around a point; 3.0 tests a 6 by 6 square.
 */
double dContainment = 3.0;
/**
 * The hit test splits the curve into 2^count segments: 1 gives 2, 3 gives 8.
 */
int _iSubdivideCount = 1;

private static String strClassName = "Draw2EdgeParabola";

public Draw2EdgeParabola () {
	// ########################################
	// CALL THE FLATNESS CONSTRUCTOR.
	// ########################################
	this(0.0);
}

public Draw2EdgeParabola (double _dFlatness) {
	// ########################################
	// SET THE FLATNESS.
	// ########################################
	this._dFlatness = _dFlatness;
}

/**
 * Does this <code>Edge</code> contain this point, within the containment tolerance?
 */
private boolean _contains(final Net _net, final Edge _edge, int _x, int _y) {
	if (zVisible) {
		try {
			EdgeEnds _edgeEnds = _getEdgeEnds(_net, _edge);
			CubicCurve2D.Double shape = _getShape(_edgeEnds);
			int iArraySize = 1;
			for (int i = 0; i < _iSubdivideCount; i++) iArraySize *= 2;
			CubicCurve2D[] aShape = new CubicCurve2D[iArraySize];
			for (int i = 0; i < iArraySize; i++) aShape[i] = new CubicCurve2D.Double();
			// Starts with the halves placed at slot 0 and the middle slot. A single slot holds the
			// whole curve.
			if (iArraySize == 1) aShape[0] = shape;
			else _subdivide(shape, aShape, 0, iArraySize/2);
			for (int i = 0; i < iArraySize; i++) {
				// Shape.intersects on a cubic tests the region closed by the curve and its chord.
				// Splitting into short segments narrows that region toward the line itself.
				if (aShape[i].intersects(
					_x - dContainment, _y - dContainment, dContainment*2.0, dContainment*2.0)) {
					return true;
				}
			}
			return false;
		} catch (NotDrawableException _e) {
			// An edge with an end lacking a location counts as not hit.
			System.out.println("[" + strClassName + "] Edge (" + _edge + ") has either or both end vertices without a location.  Edge not drawn.");
		}
	}
	
	return false;
}
/**
* Return the distance between two points.
*/
private double _distanceBetweenTwoPoints(int _x1, int _y1, int _x2, int _y2) {
	return Math.sqrt((_y2 - _y1) * (_y2 - _y1) + (_x2 - _x1) * (_x2 - _x1));
}

/**
 * Draw into the specified <code>Graphics</code> object a representation of this <code>Edge</code>.
 *
 * @param _graphics A <code>Graphics</code> context on which to draw this object.
 */
private void _draw(Net _net, Edge _edge, Graphics _graphics) {
	if (zVisible) {
		// The caller's color is restored even when the edge is not drawable.
		Color colorOld = _graphics.getColor();
	
		try {
			EdgeEnds _edgeEnds = _getEdgeEnds(_net, _edge);

			// ########################################
			// SET DRAWING ATTRIBUTES.
			// ########################################
			_graphics.setColor(colorPath);

			// The cast below requires the Graphics to be a Graphics2D.
			CubicCurve2D.Double shape = _getShape(_edgeEnds);
			
			((Graphics2D)_graphics).draw(shape);

		} catch (NotDrawableException _notDrawableException) {
			if (iVerbose > 0) {
				System.out.println("[" + strClassName + "._draw(Net,"+_edge+",Graphics)] Edge not drawable.");
			}
		}
		
		// ########################################
		// CLEANUP AFTER DRAWING.
		// ########################################
		_graphics.setColor(colorOld);
	}
}
/**
 * Return the bounding rectangle determined from this edge and its endpoints.
 * 
 * @return java.awt.Rectangle  The bounds this Edge and its endpoints.
 */
private Rectangle _getBounds(Net _net, Edge _edge)
throws NotDrawableException {
	// ########################################
	// GET EDGE ENDS.
	// ########################################
	EdgeEnds _edgeEnds = _getEdgeEnds(_net, _edge);

	RectangularShape rect2D = _getShape(_edgeEnds).getBounds2D();
	// Casting to int truncates, which can trim the far edges. Adding the end point makes the
	// rectangle reach at least pointTo.
	Rectangle rect = new Rectangle((int)rect2D.getX(),(int)rect2D.getY(),(int)rect2D.getWidth(),(int)rect2D.getHeight());
	
	rect.add(_edgeEnds.pointTo.x, _edgeEnds.pointTo.y);
	
	return rect;
}
/**
 * Return a record of the ends of the given <code>Edge</code>.
 */
private EdgeEnds _getEdgeEnds(Net _net, Edge _edge)
throws NotDrawableException {
	// ########################################
	// DETERMINE ENDPOINT LOCATIONS.
	// ########################################
	EdgeEnds _edgeEnds = new EdgeEnds();
	_edgeEnds.vertexFrom = _edge.getFromVertex();
	_edgeEnds.vertexTo	 = _edge.getToVertex();
	
	// Given a Net, locations are taken per Net; otherwise each vertex's own location is used.
	if (_net != null) {
		// ########################################
		// CONVERT THE VERTICES INTO ENDPOINTS
		// ########################################
		_edgeEnds.pointFrom =
			_edgeEnds.vertexFrom.getLocation(_net);
		_edgeEnds.pointTo =
			_edgeEnds.vertexTo  .getLocation(_net);
	} else {
		// ########################################
		// CONVERT THE VERTICES INTO ENDPOINTS
		// ########################################
		_edgeEnds.pointFrom =
			_edgeEnds.vertexFrom.getLocation();
		_edgeEnds.pointTo =
			_edgeEnds.vertexTo  .getLocation();
	}

	return _edgeEnds;
}
private CubicCurve2D.Double _getShape(EdgeEnds _edgeEnds) {
	CubicCurve2D.Double shape = new CubicCurve2D.Double();
	shape.x1 = _edgeEnds.pointFrom.x;
	shape.y1 = _edgeEnds.pointFrom.y;
	shape.x2 = _edgeEnds.pointTo.x;
	shape.y2 = _edgeEnds.pointTo.y;
	shape.ctrlx1 = (shape.x2 + shape.x1) / 2.0;
	shape.ctrly1 = (shape.y2 + shape.y1) / 2.0;
	
	double dDistance =
		_distanceBetweenTwoPoints(
			_edgeEnds.pointFrom.x,
			_edgeEnds.pointFrom.y,
			_edgeEnds.pointTo.x,
			_edgeEnds.pointTo.y);
	// Ends at one place, as for a loop, have no chord to bend from: the numerators below are
	// then zero, and a divisor of one keeps the control points there instead of making them NaN.
	if (dDistance == 0) dDistance = 1;
	// The control point moves by flatness along (-dy, dx)/distance, the unit perpendicular to the
	// chord. From (0,0) to (100,0) with flatness 20, both control points sit at (50,20). The
	// curve's middle is then at (50,15), three quarters of the way out.
	double	dDiffX = _dFlatness * (_edgeEnds.pointTo.y - _edgeEnds.pointFrom.y) / dDistance,
			dDiffY = _dFlatness * (_edgeEnds.pointTo.x - _edgeEnds.pointFrom.x) / dDistance;
	shape.ctrlx1 -= dDiffX;
	shape.ctrly1 += dDiffY;
	shape.ctrlx2 = shape.ctrlx1;
	shape.ctrly2 = shape.ctrly1;
	return shape;
}
/**
 * Return the size containing this edge and its endpoints.
 * 
 * @return java.awt.Dimension  The bounds this Edge and its endpoints.
 */
private Dimension _getSize(Net _net, Edge _edge)
throws NotDrawableException {
	// ########################################
	// GET BOUNDS
	// ########################################
	Rectangle _rect = _getBounds(_net, _edge);

	try {
		// ########################################
		// RETURN DIMENSION OF BOUNDS.
		// ########################################
		return new Dimension(_rect.width, _rect.height);
	} catch (NullPointerException _nullPointerException) {
		// ########################################
		// SOMETHING IS NULL IN THE CHAIN OF CALLS SO RETURN A NULL DIMENSION.
		// ########################################
		System.out.println("[" + strClassName + "] Edge (" + _edge + ") has either or both end vertices without a location.  Size can not be determined.");
		return null;
	}
}
/**
 * Recursively subdivide a <code>CubicCurve2D</code> into the array of curve segments.
 * 
 */
private void _subdivide(
	CubicCurve2D _cubicImage,
	CubicCurve2D[] _aCubicSegments,
	int _iCubicSegmentFrom,
	int _iCubicSegmentTo) {
	// The two halves go to slots from and to, then each half is split within its own range. With 4
	// slots, the first split fills 0 and 2, then 0/1 and 2/3.
	_cubicImage.subdivide(_aCubicSegments[_iCubicSegmentFrom], _aCubicSegments[_iCubicSegmentTo]);

	// A range of two adjacent slots already holds both final halves.
	if (_iCubicSegmentTo - _iCubicSegmentFrom <= 1) return;
	_subdivide(_aCubicSegments[_iCubicSegmentFrom], _aCubicSegments, _iCubicSegmentFrom, _iCubicSegmentFrom + (_iCubicSegmentTo - _iCubicSegmentFrom) / 2);
	_subdivide(_aCubicSegments[_iCubicSegmentTo], _aCubicSegments, _iCubicSegmentTo, _iCubicSegmentTo + (_iCubicSegmentTo - _iCubicSegmentFrom) / 2);
}
protected boolean containsEdge(Edge _edge, int _x, int _y) {
	// A null Net makes the ends use each vertex's own location.
	return _contains(null, _edge, _x, _y);
}
protected boolean containsEdge(Net _net, Edge _edge, int _x, int _y) {
	return _contains(_net, _edge, _x, _y);
}
protected void drawEdge(Edge _edge, Graphics _graphics) {
	_draw(null, _edge, _graphics);
}
protected void drawEdge(Net _net, Edge _edge, Graphics _graphics) {
	_draw(_net, _edge, _graphics);
}
/**
 * Return the bounding rectangle determined from this edge and its endpoints.
 * 
 * @return java.awt.Rectangle  The bounds this Edge and its endpoints.
 */
protected Rectangle getBoundsEdge (Edge _edge)
throws NotDrawableException {
	// ########################################
	// CALL BOUNDS METHOD WITH A NULL NET REFERENCE.
	// ########################################
	return _getBounds(null, _edge);
}
/**
 * Return the bounding rectangle determined from this edge and its endpoints.
 * 
 * @return java.awt.Rectangle  The bounds this Edge and its endpoints.
 */
protected Rectangle getBoundsEdge (Net _net, Edge _edge)
throws NotDrawableException {
	// ########################################
	// CALL BOUNDS METHOD WITH THE GIVEN NET.
	// ########################################
	return _getBounds(_net, _edge);
}
/**
 * Get the tolerance for detection of selecting this <code>Edge</code>.
 *
 * @return double  The amount of <code>Edge</code> interior to the requested rectangle.
 */
public double getContainment() {
	// Half the side of the hit-test square.
	return dContainment;
}
/**
 * Get the default length of an arrowhead.
 * 
 * @return	int		The length of a default arrowhead.
 */
public static int getDefaultArrowHeadLength() {
	return _iDefaultArrowHeadLength;
}
/**
 * Get the default width of an arrowhead.
 * 
 * @return	int		The width of a default arrowhead.
 */
public static int getDefaultArrowHeadWidth() {
	return _iDefaultArrowHeadWidth;
}
public double getFlatness() {
	return _dFlatness;
}
/**
 * Return the size of the rectangle that bounds this edge and its endpoints.
 * 
 * @return java.awt.Dimension  The size of the rectangle that bounds this Edge and its end points, not the Edge itself.
 */
protected Dimension getSizeEdge (Edge _edge)
throws NotDrawableException {
	// ########################################
	// CALL SIZE METHOD WITH A NULL NET REFERENCE.
	// ########################################
	return _getSize(null, _edge);
}
/**
 * Return the size of the rectangle that bounds this edge and its endpoints.
 * 
 * @return java.awt.Dimension  The size of the rectangle that bounds this Edge and its end points, not the Edge itself.
 */
protected Dimension getSizeEdge (Net _net, Edge _edge)
throws NotDrawableException {
	// ########################################
	// CALL SIZE METHOD WITH THE GIVEN NET.
	// ########################################
	return _getSize(_net, _edge);
}
public int getSubdivideCount() {
	return _iSubdivideCount;
}
/**
 * Set the tolerance used for detection of selecting this <code>Edge</code>.
 * 
 * @param d  The amount of <code>Edge</code> interior to the requested rectangle.
 */
public void setContainment(double d) {
	dContainment = d;
}
/**
 * Set the default length of an arrowhead.
 * 
 * @param	_iDefaultArrowHeadLength	The length of a default arrowhead.
 */
public static void setDefaultArrowHeadLength(int _iDefaultArrowHeadLength) {
	Draw2EdgeParabola._iDefaultArrowHeadLength = _iDefaultArrowHeadLength;
}
/**
 * Set the default width of an arrowhead.
 * 
 * @param	_iDefaultArrowHeadWidth	The width of a default arrowhead.
 */
public static void setDefaultArrowHeadWidth(int _iDefaultArrowHeadWidth) {
	Draw2EdgeParabola._iDefaultArrowHeadWidth = _iDefaultArrowHeadWidth;
}
public void setFlatness(double _dFlatness) {
	this._dFlatness = _dFlatness;
}
public void setSubdivideCount(int _iSubdivideCount) {
	this._iSubdivideCount = _iSubdivideCount;
}
/**
 * This member class shadows the package-level EdgeEnds inside Draw2EdgeParabola, so _getEdgeEnds
 * builds this one.
 */
private class EdgeEnds {
	public Vertex vertexFrom;
	public Vertex vertexTo;
	public Point pointFrom;
	public Point pointTo;
}
}
