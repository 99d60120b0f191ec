package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.PolygonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;
import java.awt.geom.RectangularShape;

/**
 * Curved edge drawn with an arrow head.  The control point is offset from the
 * midpoint of the edge, perpendicular to the straight-line path.
 *
 */
public class Draw2EdgeParabolaDirectedArrow extends Draw2EdgePath {
  
  /**
   * Read only by the constructor, so a change affects drawables created afterwards, not existing
   * ones.
   */
  static public void setDefaultArrowHeadLength(int i) { 
    _iDefaultArrowHeadLength = i; 
  }
  static public int getDefaultArrowHeadLength() { 
    return _iDefaultArrowHeadLength; 
  }
  static private int _iDefaultArrowHeadLength = 20;
  
  /**
   * Read only by the constructor; the arrow head spans half this width on each side of its axis.
   */
  static public void setDefaultArrowHeadWidth(int i) { 
    _iDefaultArrowHeadWidth = i; 
  }
  static public int getDefaultArrowHeadWidth() { 
    return _iDefaultArrowHeadWidth; 
  }
  static private int _iDefaultArrowHeadWidth = 12;

  /**
   * number of coordinate units offset to place control point of the parabola
   * from the midpoint of the edge
   */
  public void setFlatness(double d) {
    this._dFlatness = d;
  }
  public double getFlatness() {
    return _dFlatness;
  }
  private double _dFlatness = 0;

  /**
   * number of pixels offset to use for either side of line 
   */
  public void setContainment(double d) {
    this.dContainment = d;
  }
  public double getContainment() {
    return dContainment;
  }
  double dContainment = 3;

  /**
   * Hit testing splits the curve into 2 to the power of this count pieces, so 1 gives 2 pieces and
   * 3 gives 8.
   */
  public void setSubdivideCount(int i) {
    _iSubdivideCount = i;
  }
  public int getSubdivideCount() {
    return _iSubdivideCount;
  }
  int _iSubdivideCount = 1;
  
  /**
   * Midpoint of the curve where the arrow head was last placed; set on each draw and read by
   * subclasses to place text.
   */
  Point2D pointArrow;

  public Draw2EdgeParabolaDirectedArrow() {
    this (0);
  }
  
  /**
   * Creates an edge drawable that renders the path of the edge as a parabola.
   *
   * @param d the sign selects on which side of the straight-line path the parabola
   *   is drawn. Magnitude sets the amount of curvature.
   */
  public Draw2EdgeParabolaDirectedArrow(double d) {
    _dFlatness = d;
    
    _polygonPath = new Polygon();
    // Arrow head template with its tip at the origin pointing along +x; with the defaults the
    // base corners are (-20, 6) and (-20, -6).
    _polygonPath.addPoint(0,0);
    _polygonPath.addPoint(-_iDefaultArrowHeadLength, _iDefaultArrowHeadWidth >> 1);
    _polygonPath.addPoint(-_iDefaultArrowHeadLength, -_iDefaultArrowHeadWidth >> 1);
    _polygonPath.addPoint(0,0);
    // Separate arrays so that rotating into the transformed polygon never alters the template.
    _polygonPathTransformed = new Polygon (_polygonPath.xpoints.clone(), _polygonPath.ypoints.clone(), _polygonPath.npoints);
  }
  
  /**
   * Sets whether the arrow head is filled.
   */
  public void setArrowHeadFill(boolean zFill) { 
    this._zArrowHeadFill = zFill;
  }
  public boolean getArrowHeadFill() {
    return _zArrowHeadFill;
  }

  /**
   * Specifies the color used to fill the arrow head when
   * <code>doFill</code> is <code>true</code>.
   **/
  public void setColorArrowHeadFill(Color colorFill) { this._colorArrowHeadFill = colorFill; }
  public Color getColorArrowHeadFill() {
    return _colorArrowHeadFill;
  }
    
  /**
   * Sets whether the arrow head is outlined.
   */
  public void setArrowHeadStroke(boolean zStroke) {
    _zArrowHeadStroke = zStroke;
  }
  public boolean getArrowHeadStroke() {
    return _zArrowHeadStroke;
  }

  /**
   * Specifies the color used to stroke the arrow head when
   * <code>doStroke</code> is <code>true</code>.
   **/
  public void setColorArrowHeadStroke(Color colorStroke) {
    _colorArrowHeadStroke = colorStroke;
  }
  public Color getColorArrowHeadStroke() {
    return _colorArrowHeadStroke;
  }
  
  /**
   * If <code>doFill</code> is <code>true</code>, then the arrow head will be filled in with
   * this color.
   **/
  private Color _colorArrowHeadFill = Color.black;
  /**
   * If <code>doStroke</code> is <code>true</code>, then the arrow head will be stroked with
   * this color.
   **/
  private Color _colorArrowHeadStroke = Color.black;

  /**
   * If <code>doFill</code> is <code>true</code>, then the arrow head of every parabola will be filled with the color specified in <code>colorFill</code>.
   **/
  private boolean _zArrowHeadFill = false;
  /**
   * If <code>doStroke</code> is <code>true</code>, then the arrow head of every parabola will be stroked with the color specified in <code>colorStroke</code>.
   **/
  private boolean _zArrowHeadStroke = true;

  protected void drawEdge(Edge edgeT, Graphics graphics) {
    _draw(null, edgeT, graphics);
  }
  protected void drawEdge(Net net, Edge edgeT, Graphics graphics) {
    _draw(net, edgeT, graphics);
  }
  protected Rectangle getBoundsEdge(Edge edgeT) throws NotDrawableException {
    return _getBounds(null, edgeT);
  }
  protected Rectangle getBoundsEdge(Net net, Edge edgeT) throws NotDrawableException {
    return _getBounds(net,edgeT);
  }
  protected Dimension getSizeEdge(Edge edgeT) throws NotDrawableException {
    return _getSize(null, edgeT);
  }
  protected Dimension getSizeEdge(Net net, Edge edgeT) throws NotDrawableException {
    return _getSize(net, edgeT);
  }
  protected boolean containsEdge(Edge edgeT, int x, int y) {
    return _contains(null, edgeT, x, y);
  }
  protected boolean containsEdge(Net net, Edge edgeT, int x, int y) {
    return _contains(net,edgeT,x,y);
  }

  private static String strClassName = "Draw2EdgeParabolaDirectedArrow";
  private Polygon _polygonPath;
  private Polygon _polygonPathTransformed;
  
  private void _draw(Net net, Edge edgeT, Graphics graphics) {
    // An invisible edge draws nothing and leaves pointArrow unchanged.
    if (!zVisible)
      return;

    // The caller's colour is restored after the path and arrow head change it.
    Color colorCurrent = graphics.getColor();
    try {
      EdgeEnds eenEE = _getEdgeEnds(net,edgeT);

      graphics.setColor(colorPath);
      {
	    CubicCurve2D curve2dCurve = _getShape(eenEE);
	    Graphics2D graphics2D;
	    try {
	      graphics2D = (Graphics2D)graphics;
	    } catch (ClassCastException exception) {
	      System.err.println(_drawMethod(net, edgeT, graphics) + " This edge-drawable class can only be used with Java components that use Graphics2D, such as Swing components.");
	      graphics.setColor(colorCurrent);
	      return;
	    }
        graphics2D.draw(curve2dCurve);
        
        CubicCurve2D.Double cubicLeft = new CubicCurve2D.Double();
        CubicCurve2D.Double cubicRight = new CubicCurve2D.Double();
        // Splitting at the parameter midpoint makes the left half end on the curve's midpoint,
        // where the arrow head sits.
        curve2dCurve.subdivide(cubicLeft, cubicRight);
        pointArrow = cubicLeft.getP2();
        
        // The head points from the from-vertex toward the point halfway between the arrow point
        // and the to-vertex; the integer sums are halved with integer division before becoming
        // floats.
        float fX = ( eenEE.pointTo.x+(int)pointArrow.getX() ) / 2 - eenEE.pointFrom.x;
        float fY = ( eenEE.pointTo.y+(int)pointArrow.getY() ) / 2 - eenEE.pointFrom.y;
        
        double dTheta = Math.atan2(fY,fX);
        PolygonUtil.rotate_translate(_polygonPath, dTheta, (int)pointArrow.getX(), (int)pointArrow.getY(), _polygonPathTransformed);
        // Fill comes before stroke so the outline stays visible over the fill.
        if (_zArrowHeadFill && _colorArrowHeadFill != null) {
          graphics.setColor(_colorArrowHeadFill);
          graphics.fillPolygon(_polygonPathTransformed);
        }
        if (_zArrowHeadStroke && _colorArrowHeadStroke != null) {
          graphics.setColor(_colorArrowHeadStroke);
          graphics.drawPolygon(_polygonPathTransformed);
        }
  	  }
    } catch (NotDrawableException e) {
      if (iVerbose > 0) System.out.println(this._drawMethod(net, edgeT, graphics) + "Edge not drawable."); // expected error
    }
    graphics.setColor(colorCurrent);
  }
  private String _drawMethod(Net net, Edge edgeT, Graphics graphics) {
    return "[" + strClassName + "._draw(Net," + edgeT + ",Graphics)]";
  }
  private Rectangle _getBounds(Net net, Edge edgeT) throws NotDrawableException {
	EdgeEnds eenEE = _getEdgeEnds(net,edgeT);
	RectangularShape rs = _getShape(eenEE).getBounds2D();
    Rectangle result = new Rectangle((int)rs.getX(),(int)rs.getY(),(int)rs.getWidth(),(int)rs.getHeight());
    // The to-vertex is added explicitly so the bounds always include that end point.
    result.add(eenEE.pointTo.x, eenEE.pointTo.y);
    return result;
  }
  private Dimension _getSize(Net net, Edge edgeT) throws NotDrawableException {
    Rectangle rect = _getBounds(net, edgeT);
    try {
      return new Dimension(rect.width, rect.height);
    } catch (NullPointerException e) {
  	  System.out.println("[" + strClassName + "] Edge (" + edgeT + ") has either or both end vertices without a location.  Size can not be determined.");
  	  return null;
    }
  }
  private boolean _contains(Net net, Edge edgeT, int x, int y) {
    if (!zVisible)
      return false;
    try {
      CubicCurve2D.Double r2d = _getShape(_getEdgeEnds(net,edgeT));
      int iLeaves = 1;
      // Computes 2 to the power of _iSubdivideCount; a count of 0 leaves a single slot.
      for( int i = 0; i < _iSubdivideCount; i++ ) {
        iLeaves *= 2;
      }
      CubicCurve2D r[] = new CubicCurve2D[iLeaves];
      for( int i = 0; i < iLeaves; i++ ) {
        r[i] = new CubicCurve2D.Double();
      }
      // Fills the array with the pieces of the curve; each piece is then tested against the hit
      // box. A single slot holds the whole curve.
      if (iLeaves == 1) r[0] = r2d;
      else _subdivide(r2d, r, 0, iLeaves/2);
      for( int i = 0; i < iLeaves; i++ ) {
        if (r[i].intersects(x-dContainment, y-dContainment, dContainment*2, dContainment*2)) {
          return true;
        }
      }
      return false;
    } catch (NotDrawableException e) {
      System.out.println("[" + strClassName + "] Edge (" + edgeT + ") has either or both end vertices without a location.  Edge not drawn.");
    }
    return false;
  }

  /**
   * Generates a single class to contain the details about the position of the from-vertex and to-vertex of the edge.
   **/
  private class EdgeEnds {
    public Vertex vertexFrom;
    public Vertex vertexTo;
    public Point pointFrom;
    public Point pointTo;
  }

  /**
   * Identifies the from-vertex, to-vertex and their location points for this edge.
   *
   * @throws NotDrawableException If an end vertex has no location.
   **/
  private EdgeEnds _getEdgeEnds(Net net, Edge edgeT) throws NotDrawableException {
    // Locations come from the net when one is given, otherwise from the vertex itself.
    EdgeEnds eenResult = new EdgeEnds();
    eenResult.vertexFrom = edgeT.getFromVertex();
    eenResult.vertexTo = edgeT.getToVertex();
    if (net != null) {
      eenResult.pointFrom = eenResult.vertexFrom.getLocation(net);
      eenResult.pointTo = eenResult.vertexTo.getLocation(net);
    } else {
      eenResult.pointFrom = eenResult.vertexFrom.getLocation();
      eenResult.pointTo = eenResult.vertexTo.getLocation();
    }
    return eenResult;
  }
  
  private double _distanceBetweenTwoPoints(int x1, int y1, int x2, int y2) {
    return Math.sqrt(
      (y2-y1)*(y2-y1)
      +
      (x2-x1)*(x2-x1));
  }
  
  /**
   * Both control points sit at the midpoint shifted perpendicular by _dFlatness. Example: from
   * (0,0) to (100,0) with flatness 10 gives distance 100, dX 0, dY 10, so both control points are
   * (50,10).
   */
  private CubicCurve2D.Double _getShape(EdgeEnds eenEE) {
    CubicCurve2D.Double cubic2dCurve = new CubicCurve2D.Double();
    cubic2dCurve.x1 = eenEE.pointFrom.x;
    cubic2dCurve.y1 = eenEE.pointFrom.y;
    cubic2dCurve.x2 = eenEE.pointTo.x;
    cubic2dCurve.y2 = eenEE.pointTo.y;
    cubic2dCurve.ctrlx1 = (cubic2dCurve.x2+cubic2dCurve.x1)/2.0;
    cubic2dCurve.ctrly1 = (cubic2dCurve.y2+cubic2dCurve.y1)/2.0;
    double dDistance = _distanceBetweenTwoPoints(eenEE.pointFrom.x, eenEE.pointFrom.y, eenEE.pointTo.x, eenEE.pointTo.y);
    // Ends at one place, as for a loop, have no chord to bend from: the numerators below are
    // then zero, and a divisor of one keeps the control points there instead of making them NaN.
    if (dDistance == 0) dDistance = 1;
    // Dividing by the length turns the offset into flatness units regardless of edge length.
    double dX = _dFlatness*(eenEE.pointTo.y-eenEE.pointFrom.y)/dDistance;
    double dY = _dFlatness*(eenEE.pointTo.x-eenEE.pointFrom.x)/dDistance;
    cubic2dCurve.ctrlx1 -= dX;
    cubic2dCurve.ctrly1 += dY;
    // Equal control points make the cubic curve bend like a single-control parabola.
    cubic2dCurve.ctrlx2 = cubic2dCurve.ctrlx1;
    cubic2dCurve.ctrly2 = cubic2dCurve.ctrly1;
    return cubic2dCurve;
  }
  
  private void _subdivide( CubicCurve2D r2dCurve, CubicCurve2D r2dCurves[], int i, int j ) {
    r2dCurve.subdivide(r2dCurves[i], r2dCurves[j]);
    if( j-i <= 1 ) {
      return;
    }
    _subdivide( r2dCurves[i], r2dCurves, i, i+(j-i)/2 );
    _subdivide( r2dCurves[j], r2dCurves, j, j+(j-i)/2 );
  }
}
