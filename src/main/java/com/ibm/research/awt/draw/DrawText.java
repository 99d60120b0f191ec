package com.ibm.research.awt.draw;

import com.ibm.research.awt.FontMetricized;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws strings on a <i>java.awt.Graphics</i> context in a variety of
 * fonts, etc.
 */

public class DrawText
{

static protected int iClassVerbose = 0;

static public void
setClassVerbose(int iClassVerboseA) {
	iClassVerbose = iClassVerboseA;
}

static public int
getClassVerbose() {
	return(iClassVerbose);
}

protected int iVerbose = 0;

/**
 * The default label has no text, so drawing it reaches the null-text path in _drawText until
 * setText is called.
 */
public DrawText()
{
      this(null, _strDefaultFontName, _iDefaultFontStyle, _iDefaultFontSize);
}

/** Constructs a DrawText label with no string, but given font
 * name, style and size.
 *
 * @param strName the <i>String</i> font name
 * @param intStyle the given <i>Font.getStyle()</i> type
 * @param intSize the given <i>Font.getSize()</i> value
*/

public DrawText(String strName, int intStyle, int intSize)
{
      this(null, strName, intStyle, intSize);
}

/** Constructs a DrawText label with no string, but given font.
 *
 * @parameter fontA the FontMetricized of the font to be used in
 * rendering the string.
*/

public DrawText(FontMetricized fontA) {
     this(null, fontA);
}

public DrawText(String str)
{
      this(str, _strDefaultFontName, _iDefaultFontStyle, _iDefaultFontSize);
}

/** Constructs a DrawText label from the given arguments.
 *
 * @params strA the given <i>String</i> instance
 * @params intStyle the given <i>Font.getStyle()</i> type
 * @params intSize the given <i>Font.getSize()</i> value
*/

public DrawText(String strA, String strName, int intStyle, int intSize) {
      // The text is set before the font; the text setter reads only the verbosity setting.
      setText(strA);
      setFont(strName, intStyle, intSize);
}

/** Constructs a DrawText label with the given string and font.
 *
 * @parameter strA the given <i>String</i> instance
 * @parameter fontA the FontMetricized of the font to be used in
 * rendering the string.
*/

public DrawText(String strA, FontMetricized fontA) {
      setText(strA);
      setFont(fontA);
}

/**
 * The values are shared between the axes. BOTTOM and RIGHT both equal -1, and TOP and LEFT both
 * equal 1, so _alignX and _alignY treat them alike.
 */
public static final int
ALIGNMENT_BOTTOM = -1;

public static final int
ALIGNMENT_CENTER = 0;

public static final int
ALIGNMENT_LEFT = 1;

public static final int
ALIGNMENT_RIGHT = -1;

public static final int
ALIGNMENT_TOP = 1;

public void setColor(Color color) {
      this._colorText = color;
}

/*
 * Gets the rendering color for this string context.
 *
 * @return the rendering <i>Color</i>
 * @see java.awt.Color
 */

public Color
getColor() {
      return(this._colorText);
}

/** Sets the font for this string context.
 *
 * @param strName the <i>String</i> text font name
 * @param intStyle the <i>Font.getStyle()</i> style type
 * @param intSize the <i>Font.getSize()</i> integer number of points
 * @see java.awt.Font
 */
 
public void setFont(String strName, int intStyle, int intSize) {
     _fontText = new FontMetricized(strName, intStyle, intSize);
}

/**
 * Sets the string of this <i>DrawText</i> text element.
 *
 * @param strA the <i>String</i> text
 */
 
public void setText(String strA)
{
	// A null text is still stored; the warning is only printed at verbosity 1 or higher.
	if ((this.iVerbose >= 1) && (strA == null)) {
		System.out.println("[DrawText.setText(\"" +
		strA + "\")]"
		+ " Warning: Null text.");
	}
	this.strText = strA;
}

/** Gets the string value of this <i>DrawText</i> text element.
 *
 * @return the <i>String</i> of the text for this DrawText
 */

public String getText() {return(strText);}

/*
 * Draws the string on the graphics context at the given (x,y)
 * coordinates.
 *
 * @param g the given <i>java.awt.Graphics</i> graphics context
 * @param x the <i>int</i> for the x coordinate
 * @param y the <i>int</i> for the y coordinate
 */

public void draw(Graphics g, int x, int y) {
      _draw(g, x, y);
}

/*
 * Gets the Dimension size (width, height) of this drawable
 * <i>DrawText</i> object.
 *
 * @return the drawn <i>Dimension</i> size of this <i>DrawText</i>
 * drawable label
 */

public Dimension getSize() {
     return(_getSize());
}

/*
 * Gets the rectangle that the text drawn at the given point covers.
 *
 * @return the aligned bounding <i>Rectangle</i>
 */

public Rectangle getBounds(Point org) {
     return(_getBounds(org));
}

public void
setAlignmentX(int iAlignmentXA) {
	this.iAlignmentX = iAlignmentXA;
}

public void
setAlignmentY(int iAlignmentYA) {
	this.iAlignmentY = iAlignmentYA;
}

public int
getAlignmentX()
{
	return(this.iAlignmentX);
}

public int
getAlignmentY()
{
	return(this.iAlignmentY);
}

public void
setAlignments(int iAlignmentXA, int iAlignmentYA)
{
	this.iAlignmentX = iAlignmentXA;
	this.iAlignmentY = iAlignmentYA;
}

/** Sets the font for this string context.
 *
 * @param fontA the <i>FontMetricized</i> font selection
 */

public void setFont(FontMetricized fontA) {
     _fontText = fontA;
}

/** Gets the font for this string context.
 *
 * @return the <i>FontMetricized</i> font selection
 */

public FontMetricized
getFont() {
     return(_fontText);
}

public void setVerbose(int iVerboseA) {
	this.iVerbose = iVerboseA;
}

public int
getVerbose() {
	return(this.iVerbose);
}

/* ///////////////////////////////////////////////////////////////
 * -- private lexical constructs
 * \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\ */

private static final String
strClassName = "DrawText";

// horizontal alignment

int // left, right, or center
_alignX(int x, int width) {
	 // The offset is width * (alignment - 1) / 2, computed with an arithmetic shift. For width 40:
	 // LEFT gives 0, CENTER gives -20 and RIGHT gives -40. The shift rounds toward negative
	 // infinity, so width 41 centred gives -21.
	 int align = (width * (this.iAlignmentX - 1)) >> 1;
      align += x;
	if (this.iVerbose >= 3)
		System.out.println("[" + "DrawText._alignX("
		+ x + "," + width + ")]; " + align);
	return(align);
}

// vertical alignment

int // top, bottom, or center
_alignY(int y, int height) {
	 // The same formula as _alignX, applied to height. TOP keeps y as the top edge, CENTER moves
	 // it up half the height and BOTTOM moves it up the full height.
	 int align = (height * (this.iAlignmentY - 1)) >> 1;
      align += y;
	if (this.iVerbose >= 3)
		System.out.println("[" + "DrawText._alignY("
		+ y + "," + height + ")]; " + align);
	return(align);
}

private static String
_strDefaultFontName = "Helvetica";

private static int
_iDefaultFontStyle = Font.PLAIN;

private static int
_iDefaultFontSize = 12;

private String strText = null; // the content of this label
private Color _colorText = Color.black;
private FontMetricized _fontText = null; 

private int iAlignmentX = ALIGNMENT_CENTER;
private int iAlignmentY = ALIGNMENT_CENTER;

private void
_draw(Graphics g, int x, int y)
{
	// The size is read from the font metrics. A null font therefore throws here, before the catch
	// in _drawText can report it.
	Dimension size = this._getSize(); 
	// drawString takes a baseline, so the aligned top edge is moved down by height minus descent.
	// For example, top 100, height 15 and descent 3 give a baseline of 112.
	_drawText(g, strText, // with horizontal alignment
	x = _alignX(x, size.width), // and vertical, to the baseline
	y = _alignY(y, size.height) + size.height - _fontText.descent);
} // end _draw()


/** Renders the text at the given <i>x, y</i> position.
 *
 * @parameter graphics the given <i>java.awt.Graphics</i>
 * context to render to
 * @parameter x the <i>int</i> of the horizontal position
 * @parameter y the <i>int</i> of the vertical position (baseline
 * of the text)
 */

private void
_drawText(Graphics graphics, String text, int x, int y)
{
	// The caller's font and color are saved so that the Graphics state is unchanged after drawing.
	Font font = graphics.getFont(); // temporary for postrestoration
	Color color = graphics.getColor(); // of present rendering state
  try { // as to affect text rendering variables
	graphics.setFont(_fontText);   // with specified ones
	graphics.setColor(_colorText);
	graphics.drawString(text, x, y);

  /*
   * If the text, font or color have not been
   * prespecified, catch the associated exception.
   */

  } catch (NullPointerException ex) {
	// A null text, font or color is swallowed here, and only reported at verbosity 1 or higher.
	// The checks run in that order, so only the first null found is named.
	if (this.iVerbose >= 1) {
            System.out.print("!?[DrawText]");
            if (text == null) {
                    System.out.println(" Can't draw null text.");
            } else if (_fontText == null) {
                    System.out.println(" Can't draw with null font.");
            } else if (_colorText == null) {
                    System.out.println(" Can't draw with null color.");
            }
            else
            	System.out.println(ex);
          }
	} // end try	

   // The restore runs after the try, so it also happens when the draw failed.
   graphics.setColor(color);
   graphics.setFont(font);
} // end _drawText


/** Gets the drawable dimensions of this string of text.
 *
 * @return the Dimension of the drawable text (<i>width, height</i>)
 */

private Dimension
_getSize()
{
      return(_getMinimumSize());
} // end _getSize

/** Computes the minimum size (width and height) of the text
 * based on the text label's font metrics.
 */

 private Dimension
_getMinimumSize()
{
   // Width depends on the current text and font, so each call measures again. A null text or font
   // throws here.
   int width = _fontText.metrics.stringWidth(strText);
   int height = _fontText.height;

   return(new Dimension(width, height));
} // end _getMinimumSize

/*
 * Computes and returns the bounding rectangle which will
 * hold the text.
 *
 * @returns the bounding <i>Rectangle</i>
 */

private Rectangle
_getBounds(Point org) // does not superimpose a bounded rectangle,
									// but just determines what it would be
{
	Dimension size = _getSize();

	// Gives the aligned rectangle without drawing. It uses the same alignment as _draw, so it
	// matches what draw would cover.
	return(new Rectangle(
	_alignX(org.x, size.width), _alignY(org.y, size.height),
	size.width, size.height));
}

} // end class DrawText
