package com.ibm.graph.draw;

import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws a text at a vertex's location, aligned to it as {@link DrawText} aligns.  Without a
 * text of its own, it draws the vertex's name.
 */
public class Draw3VertexText {
  /**
   * Every use sets its text first, so one instance serves many vertices in turn.
   */
  private DrawText _dtext = new DrawText();
  private String _strText;

  public Draw3VertexText() {
    this(null, DrawText.ALIGNMENT_CENTER, DrawText.ALIGNMENT_CENTER);
  }

  public Draw3VertexText(String strText, int iAlignH, int iAlignV) {
    // No line alignment is given.
    this(strText, null, iAlignH, iAlignV);
  }

  /**
   * @param strAlignment the alignment of the text's lines among themselves; the text is drawn
   *   as a single line, so it has nothing to align.
   */
  public Draw3VertexText(String strText, String strAlignment, int iAlignH, int iAlignV) {
    _strText = strText;
    _dtext.setAlignments(iAlignH, iAlignV);
  }

  /**
   * Returns the location held under the keys "x" and "y" of the dictionary.
   */
  static Point getLocation(Dict dictionary) throws NotDrawableException {
    // Only a missing key becomes NotDrawableException. Other exceptions from getInteger pass
    // through.
    try {
      return new Point(dictionary.getInteger("x"), dictionary.getInteger("y"));
    } catch (KeyMissingException e) {
      throw new NotDrawableException("[Draw3VertexText.getLocation(Dict)] No location.");
    }
  }

  private DrawText _getDrawText(Vertex vertex) {
    // With a text of its own, e.g. "A", every vertex shows "A". With none, each shows its name.
    _dtext.setText(_strText != null ? _strText : vertex.getName());
    return _dtext;
  }

  public void draw(Dict dictionary, Vertex vertex, Graphics g) throws NotDrawableException {
    Point point = getLocation(dictionary);
    _getDrawText(vertex).draw(g, point.x, point.y);
  }

  public Rectangle getBounds(Dict dictionary, Vertex vertex) throws NotDrawableException {
    // Needs a location, unlike getSize().
    return _getDrawText(vertex).getBounds(getLocation(dictionary));
  }

  /**
   * The size of the text; it needs no location.
   */
  public Dimension getSize(Dict dictionary, Vertex vertex) throws NotDrawableException {
    // Works for a vertex that has no location yet.
    return _getDrawText(vertex).getSize();
  }
}
