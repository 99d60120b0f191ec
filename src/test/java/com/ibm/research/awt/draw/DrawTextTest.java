/*
 * Checks DrawText in two ways. Its measured size widens with longer text while the height stays
 * fixed, and with left/top alignment, drawing paints only within the box from the anchor point to
 * the anchor plus that size.
 */
package com.ibm.research.awt.draw;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class DrawTextTest {

  @Test
  public void sizeGrowsWithText() {
    Dimension small = new DrawText("ab").getSize();
    Dimension large = new DrawText("abcdef").getSize();
    assertTrue(large.width > small.width);
    assertEquals(small.height, large.height);
    assertTrue(small.height > 0);
  }

  @Test
  public void drawPaintsAtAlignedPlace() {
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // Blue is set first so that the final assertion can show draw restores the Graphics color
    // after painting in red.
    g.setColor(Color.blue);
    DrawText text = new DrawText("WWWW");
    text.setColor(Color.red);
    text.setAlignments(DrawText.ALIGNMENT_LEFT, DrawText.ALIGNMENT_TOP);
    text.draw(g, 100, 50);
    Dimension size = text.getSize();
    int iRed = 0;
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 100; y++)
        if ((image.getRGB(x, y) & 0xff0000) > 0x800000) {
          iRed++;
          // Left/top alignment puts the text's top-left corner at (100,50).
          assertTrue(x >= 100 && x <= 100 + size.width);
          assertTrue(y >= 50 && y <= 50 + size.height);
        }
    assertTrue(iRed > 0);
    assertEquals(Color.blue, g.getColor());
  }
}
