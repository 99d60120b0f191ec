package com.ibm.graph.draw;

import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.Dict;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Draw3VertexCircleText extends Draw3VertexFillAreaText {
  
  private void _draw(Dict dictionary, Vertex vertex, Graphics gfx) throws NotDrawableException {
    Color cSave = gfx.getColor();
    Dimension dim = d3vText.getSize(dictionary, vertex);
    // Half the larger side of the bare text, used to shift the circle so it is centred on the
    // text.
    int iTextSmall = Math.max(dim.width,dim.height) >> 1;
    // Radius is half the larger padded side. Example: 40x20 text with margins of 5 gives 25, and
    // the translation is -(20+5) = -25 on each axis.
    int iTextBig = Math.max(dim.width+iMarginLeft+iMarginRight,dim.height+iMarginBottom+iMarginTop) >> 1;
    d3vCirc.setTranslationX(-(iTextSmall+iMarginLeft));
    d3vCirc.setTranslationY(-(iTextSmall+iMarginTop));
    _getSize(dictionary,vertex);
    d3vCirc.setRadius(iTextBig);
    // The circle is drawn before the text so the text stays on top of the fill.
    d3vCirc.draw(dictionary,vertex,gfx);
    d3vText.draw(dictionary,vertex, gfx);
    gfx.setColor(cSave);
  }
  
  private Rectangle _getBounds(Dict dict, Vertex vertex) throws NotDrawableException {
    if (iVerbose >= 3) System.out.println("["+strClassName+"._getBounds(Dict,"+vertex+")]");
    Rectangle rect = d3vText.getBounds(dict,vertex);
    if (iVerbose >= 4) System.out.println("\ttext bounds: "+rect);
    int iX = rect.x;
    int iY = rect.y;
    // Grows the text rectangle by the right and bottom margins, then by the left and top ones.
    rect.add(iX+rect.width+iMarginRight,iY+rect.height+iMarginBottom);
    rect.add(iX-iMarginLeft,iY-iMarginTop);
    if (iVerbose >= 4) System.out.println("\tvertex bounds: "+rect);
    return rect;
  }

  private Dimension _getSize(Dict dict, Vertex vertex) throws NotDrawableException {
    Dimension dim = d3vText.getSize(dict, vertex);
    // Size is the text size plus the margins on both sides in each direction.
    dim.setSize(dim.width+iMarginLeft+iMarginRight,dim.height+iMarginTop+iMarginBottom);
    return dim;    
  }
  private void _init() {
    // Both alignments are set once here and apply to every vertex drawn.
    d3vCirc.setAlignments(DrawText.ALIGNMENT_LEFT, DrawText.ALIGNMENT_TOP);
  }
/**
 * Draws the vertex.
 *
 * @param vertex The vertex of the net to be drawn.
 *
 * @throws NotDrawableException The vertex for location coordinates must not be null.
 **/
  public void drawVertex(Dict dictionary, Vertex vertex, Graphics gfx) throws NotDrawableException {
    _draw(dictionary, vertex, gfx);
  }
/**
 * Calculates the bounds for the vertex drawable on its net.  These bounds include the
 * text and its margins.
 *
 * @param vertex The vertex of a net for which the bounding rectangle will be returned.
 *
 * @return The bounding rectangle of the drawable component of the vertex on the net.
 **/
    public Rectangle getBoundsVertex(Dict dictionary, Vertex vertex) throws NotDrawableException {
      return _getBounds(dictionary, vertex);
    }
/**
 * Get the color that the circle is filled with
 *
 * @return the color that the circle is filled with
 **/
  public Color getColorFill() {
    return d3vCirc.colorFill;
  }
/**
 * Get the color of the outline of the circle
 *
 * @return the color of the outline of the circle
 **/
  public Color getColorOutline() {
    return d3vCirc.colorOutline;
  }
  
/**
 * Returns the fill state of this vertex drawable.  If the component of the drawable vertex
 * is filled with the <code>colorFill</code> component color, the return <code>true</code>.
 * When the fill state is set to <code>false</code>, the vertex will not draw its fill.
 *
 * @return The fill on(<code>true</code>)/off(<code>false</code>) state of this vertex.
 **/
  public boolean getDoFill() {
    return d3vCirc.zFill;
  }

/**
 * Returns the outline state of this vertex drawable.  If the component of the drawable vertex
 * is outlined with the <code>colorOutline</code> component color, the return <code>true</code>.
 * When the outline state is set to <code>false</code>, the vertex will not draw its outline.
 *
 * @return The outline on(<code>true</code>)/off(<code>false</code>) state of this vertex.
 **/
  public boolean getDoOutline() {
    return d3vCirc.zOutline;
  }

/**
 * Current sub-vertex drawable for the circle
 **/
  public Draw3VertexCircle getDraw3VertexCircle() {
	return d3vCirc;
  }

  public Draw3VertexText getDraw3VertexText() {
  	return d3vText;
  }

  public Dimension getSizeVertex(Dict dictionary, Vertex vertex) throws NotDrawableException {
    return _getSize(dictionary, vertex);
  }
/**
 * Specifies the color used to fill the circle when
 * <code>doFill</code> is <code>true</code>.
 **/
  public void setColorFill(Color colorFill) {
    d3vCirc.colorFill = colorFill;
  }
/**
 * Specifies the color used to outline the circle when
 * <code>doOutline</code> is <code>true</code>.
 **/
  public void setColorOutline(Color colorOutline) {
  	d3vCirc.colorOutline = colorOutline;
  }
/**
 * If <code>doFill</code> is <code>true</code>, then the circle of every vertex will be filled with the color specified in <code>colorFill</code>.
 **/
  public void setDoFill(boolean doFill) {
  	d3vCirc.zFill = doFill;
  }
/**
 * If <code>doOutline</code> is <code>true</code>, then the circle of every vertex will be outlined with the color specified in <code>colorOutline</code>.
 **/
  public void setDoOutline(boolean doOutline) {
  	d3vCirc.zOutline = doOutline;
  }
  public void setDraw3VertexCircle(Draw3VertexCircle d3vCircle) {
  	d3vCirc = d3vCircle;
  }
  public void setDraw3VertexText(Draw3VertexText d3vText) {
  	this.d3vText = d3vText;
  }
  /**
   * Creates a circle-and-text vertex drawable with default text settings.
   **/
  public Draw3VertexCircleText() {
    d3vText = new Draw3VertexText();
	d3vCirc = new Draw3VertexCircle();
    _init();
  }
/**
 * Creates a circle-and-text vertex drawable with the given text and alignments.
 **/
  public Draw3VertexCircleText(String strText, int iAlignH, int iAlignV) {
    d3vText = new Draw3VertexText(strText, iAlignH, iAlignV);
    d3vCirc = new Draw3VertexCircle();
    _init();
  }
/**
 * Creates a circle-and-text vertex drawable with the given text, text alignment
 * and alignments.
 */
  public Draw3VertexCircleText(String strText, String strAlignment, int iAlignH, int iAlignV) {
    d3vText = new Draw3VertexText(strText, strAlignment, iAlignH, iAlignV);
    d3vCirc = new Draw3VertexCircle();
    _init();
  }
  
  private static String strClassName = "Draw3VertexCircleText";
  private Draw3VertexCircle d3vCirc;
  private Draw3VertexText d3vText;
}
