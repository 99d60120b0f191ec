/*
 * Checks PolygonUtil's point operations on java.awt.Polygon, which write into a caller-supplied
 * target while leaving the source unchanged.
 */
package com.ibm.research.awt;

import static org.junit.Assert.*;

import java.awt.Polygon;
import org.junit.Test;

public class PolygonUtilTest {

  @Test
  public void rotateTranslateQuarterTurn() {
    Polygon triangle = new Polygon(new int[] {10, 0, 0}, new int[] {0, 10, 0}, 3);
    Polygon result = new Polygon(new int[3], new int[3], 3);
    // Rotating (10,0) by a quarter turn gives (0,10); adding (100,50) gives (100,60). Likewise
    // (0,10) becomes (-10,0), then (90,50).
    PolygonUtil.rotate_translate(triangle, Math.PI / 2, 100, 50, result);
    assertArrayEquals(new int[] {100, 90, 100}, result.xpoints);
    assertArrayEquals(new int[] {60, 50, 50}, result.ypoints);
    assertArrayEquals(new int[] {10, 0, 0}, triangle.xpoints);
  }

  @Test
  public void copyPoints() {
    Polygon source = new Polygon(new int[] {1, 2, 3}, new int[] {4, 5, 6}, 3);
    Polygon target = new Polygon(new int[4], new int[4], 4);
    // This copies two points, starting at source index 1, into target indices 2 and 3; indices 0
    // and 1 stay zero.
    PolygonUtil.copy(source, 1, 2, target, 2);
    assertArrayEquals(new int[] {0, 0, 2, 3}, target.xpoints);
    assertArrayEquals(new int[] {0, 0, 5, 6}, target.ypoints);
  }
}
