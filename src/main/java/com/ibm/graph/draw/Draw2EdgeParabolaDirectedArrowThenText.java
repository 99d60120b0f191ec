/*
 * Draws an edge as a directed parabola and then draws a text label at the arrow head. Each edge's
 * system dictionary may hold an integer under a class-wide key, and that integer picks what is
 * drawn: 1 draws only the curve and arrow, 2 draws only the text, and any other value draws both.
 * The text is placed at the arrow point that the parent class's draw stores in its shared field.
 */
package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.research.awt.FontMetricized;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.KeyMissingException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Draw2EdgeParabolaDirectedArrowThenText extends Draw2EdgeParabolaDirectedArrow {

  /**
   * The key is static, so changing it changes the lookup for every instance of this class.
   */
  public static void setKeyPass(String strPass) { Draw2EdgeParabolaDirectedArrowThenText.strKeyPass = strPass; }
  public static String getKeyPass() { return Draw2EdgeParabolaDirectedArrowThenText.strKeyPass; }
  private static String strKeyPass = "pass";  // default, not critical

  private DrawText _dtext;
  public void setDrawText(DrawText dtext) {
    this._dtext = dtext;
  }
  public DrawText getDrawText() {
    return _dtext;
  }
  public void setText(String str) {
    _dtext.setText(str);
  }
  public String getText() {
    return _dtext.getText();
  }
  public void setColorText(Color c) {
    _dtext.setColor(c);
  }
  public Color getColorText() {
    return _dtext.getColor();
  }
  /**
   * The font is rebuilt as a FontMetricized from its name, style and size.
   */
  public void setFontText(Font f) {
    _dtext.setFont(new FontMetricized(f.getName(), f.getStyle(), f.getSize()));
  }
  public Font getFontText() {
    return _dtext.getFont();
  }
  
/**
 * Creates a new <code>Draw2EdgeParabolaDirectedArrowThenText</code>.
 */
  public Draw2EdgeParabolaDirectedArrowThenText() {
	// Chains to the full constructor with flatness 0, which gives a straight path, and empty text.
	this(0,"");
  }
/**
 * Creates a new <code>Draw2EdgeParabolaDirectedArrowThenText</code>.
 */
  public Draw2EdgeParabolaDirectedArrowThenText(double dFlatness) {
	this(dFlatness,"");
  }
/**
 * Creates a new <code>Draw2EdgeParabolaDirectedArrowThenText</code>.
 */
  public Draw2EdgeParabolaDirectedArrowThenText(double dFlatness, String str) {
	super(dFlatness);
	_dtext = new DrawText(str);
  }
/**
 * Creates a new <code>Draw2EdgeParabolaDirectedArrowThenText</code>.
 */
  public Draw2EdgeParabolaDirectedArrowThenText(double dFlatness, DrawText dtext) {
	super(dFlatness);
	_dtext = dtext;
  }
/**
 * Draws the edge.
 *
 * @param e The edge of the net to be drawn.
 **/
  protected void drawEdge(Edge e, Graphics graphics) {
    drawEdge(null, e, graphics);
  }
  protected void drawEdge(Net n, Edge e, Graphics graphics) {
    if (!zVisible)
      return;
    // An edge whose ends have no location is not drawable: it gets no text either.
    try { getBoundsEdge(n, e); } catch (NotDrawableException ex) { return; }
    {
      int i = _getPass(e);
      // For example, pass 2 skips the curve, pass 1 skips the text, and pass 0 draws both.
      switch(i) {
        case 2: break;
        default: super.drawEdge(n,e,graphics); break;
      }
      switch(i) {
        case 1: break;
        default:
          // pointArrow holds whatever the most recent curve drawing by this object stored, which
          // is the curve's midpoint.
          _dtext.draw(graphics, (int)pointArrow.getX(), (int)pointArrow.getY());
          break;
      }
    }
  }

  private static final String strClassName = "Draw2EdgeParabolaDirectedArrowThenText";

  /**
   * A missing key or a non-integer value gives 0, so both parts are drawn.
   */
  private int _getPass(Edge edge) {
    try {
      return edge.systemdict.getInteger(strKeyPass);
    } catch (KeyMissingException e) {
      return 0; // default, not critical
    } catch (ClassCastException e) {
      return 0; // default, not critical
    }
  }
}
