package com.ibm.graph.draw;

import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.Dict;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a circle at a vertex's location.  The square around the circle is moved by the
 * translation and aligned to that point as {@link DrawText} aligns a text.
 */
public class Draw3VertexCircle {
  public Color colorFill = Color.white;
  public Color colorOutline = Color.black;
  public boolean zFill = true;
  public boolean zOutline = true;

  private int _iTranslationX = 0, _iTranslationY = 0;
  private int _iRadius = 10;
  private int _iAlignH = DrawText.ALIGNMENT_CENTER, _iAlignV = DrawText.ALIGNMENT_CENTER;

  public void setTranslationX(int iTranslationX) {
    _iTranslationX = iTranslationX;
  }
  public void setTranslationY(int iTranslationY) {
    _iTranslationY = iTranslationY;
  }
  public void setRadius(int iRadius) {
    _iRadius = iRadius;
  }
  public void setAlignments(int iAlignH, int iAlignV) {
    _iAlignH = iAlignH;
    _iAlignV = iAlignV;
  }

  /**
   * Fills the circle, then outlines it, as each is switched on.
   */
  public void draw(Dict dictionary, Vertex vertex, Graphics g) throws NotDrawableException {
    // Without a location the exception reaches the caller and nothing is painted.
    Point point = Draw3VertexText.getLocation(dictionary);
    int iDiameter = 2 * _iRadius;
    // The square is shifted by (diameter * (alignment - 1)) >> 1. With radius 10 (diameter 20),
    // alignment 0 gives -10 and 1 gives 0. The shift rounds down: -3 >> 1 is -2.
    int x = point.x + _iTranslationX + ((iDiameter * (_iAlignH - 1)) >> 1);
    int y = point.y + _iTranslationY + ((iDiameter * (_iAlignV - 1)) >> 1);
    // Restored afterwards, so the next drawable gets the caller's colour.
    Color colorSave = g.getColor();
    // A null colour skips that step as if it were switched off.
    if (zFill && colorFill != null) {
      g.setColor(colorFill);
      g.fillOval(x, y, iDiameter, iDiameter);
    }
    if (zOutline && colorOutline != null) {
      g.setColor(colorOutline);
      g.drawOval(x, y, iDiameter, iDiameter);
    }
    g.setColor(colorSave);
  }
}
