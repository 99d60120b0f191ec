/*
 * Tests the edge drawables on 200x200 white images, checking painted pixel colors, bounds, sizes
 * and hit tests. Each edge gets its end locations from x and y entries in its vertices' system
 * dictionaries. The static helpers for making located vertices, blank images and pixel counts are
 * also used by the other drawing tests.
 */
package com.ibm.graph.draw;

import static org.junit.Assert.*;

import com.ibm.graph.Drawable;
import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.Dict;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class EdgeDrawablesTest {

  /**
   * Creates a vertex whose location comes from its system dictionary entries x and y.
   */
  public static Vertex at(int x, int y) {
    Vertex v = new Vertex();
    v.systemdict.def("x", x);
    v.systemdict.def("y", y);
    return v;
  }

  /**
   * A 200x200 RGB image filled white, so any other color counted later was painted by the code
   * under test.
   */
  public static BufferedImage image() {
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 200, 200);
    return image;
  }

  public static Color pixel(BufferedImage image, int x, int y) {
    return new Color(image.getRGB(x, y));
  }

  /**
   * Counts pixels that exactly match the color's RGB value, so anti-aliased shades are not
   * counted.
   */
  public static int count(BufferedImage image, Color color) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == color.getRGB()) n++;
    return n;
  }

  private static Edge edge(Net net, Vertex from, Vertex to, Drawable drawable) {
    Edge e = new Edge(from, to, true);
    e.setDrawable(drawable);
    net.add(e);
    return e;
  }

  @Test
  public void lineDrawsBetweenTheEnds() throws Exception {
    Net net = new Net();
    DrawEdgeLine line = new DrawEdgeLine();
    line.setColorPath(Color.red);
    Edge e = edge(net, at(20, 50), at(180, 50), line);
    BufferedImage image = image();
    e.draw(net, image.createGraphics());
    assertEquals(Color.red, pixel(image, 100, 50));
    assertEquals(Color.white, pixel(image, 100, 55));
    // The line from x 20 to 180 at y 50 is bounded one pixel past its start, giving 161 wide
    // (180-20+1) and 2 high.
    assertEquals(new Rectangle(19, 49, 161, 2), line.getBounds(net, e));
    assertEquals(new Dimension(161, 2), line.getSize(net, e));
    // (100,52) lies two pixels off the line but still counts as a hit.
    assertTrue(line.contains(net, e, 100, 52));

    Edge diagonal = edge(net, at(20, 20), at(180, 180), line);
    // On the diagonal y = x, (100,102) is two pixels off and counts as a hit, while (100,110) is
    // ten pixels off and does not.
    assertTrue(line.contains(net, diagonal, 100, 102));
    assertFalse(line.contains(net, diagonal, 100, 110));
  }

  @Test
  public void edgeWithoutLocatedEndsIsNotDrawable() {
    Net net = new Net();
    Drawable[] drawables = {new DrawEdgeLine(), new Draw2EdgeLineKeyColor(), new Draw2EdgeParabola(10),
        new Draw2EdgeParabolaDirectedArrow(10), new Draw2EdgeParabolaDirectedArrowThenText(10, "t")};
    for (Drawable drawable : drawables) {
      // The second end has no x or y. Each drawable then paints nothing, hits nothing and throws
      // when asked for bounds.
      Edge e = edge(net, at(20, 50), new Vertex(), drawable);
      BufferedImage image = image();
      e.draw(net, image.createGraphics());
      assertEquals(drawable.getClass().getName(), 200 * 200, count(image, Color.white));
      assertFalse(((Draw2EdgePath)drawable).contains(net, e, 20, 50));
      try {
        ((Draw2EdgePath)drawable).getBounds(net, e);
        fail(drawable.getClass().getName());
      } catch (NotDrawableException expected) {
      }
    }
  }

  @Test
  public void keyColorTakesTheEdgeColorAndFallsBackToItsOwn() {
    Net net = new Net();
    Draw2EdgeLineKeyColor drawable = new Draw2EdgeLineKeyColor();
    drawable.setColorPath(Color.blue);
    Edge red = edge(net, at(20, 20), at(180, 20), drawable);
    // The red edge carries its own key color, the plain edge has none and falls back to the
    // drawable's blue, and the green edge gets its color from a dictionary bound to this net.
    red.systemdict.def("%ecolor%", Color.red);
    Edge plain = edge(net, at(20, 60), at(180, 60), drawable);
    Edge green = edge(net, at(20, 100), at(180, 100), drawable);
    Dict dict = new Dict();
    dict.def("%ecolor%", Color.green);
    green.systemdict.def(net, dict);
    BufferedImage image = image();
    Graphics2D g = image.createGraphics();
    red.draw(net, g);
    plain.draw(net, g);
    green.draw(net, g);
    assertEquals(Color.red, pixel(image, 100, 20));
    assertEquals(Color.blue, pixel(image, 100, 60));
    assertEquals(Color.green, pixel(image, 100, 100));
    assertTrue(drawable.contains(net, plain, 100, 62));
    assertFalse(drawable.contains(net, plain, 100, 70));
  }

  @Test
  public void parabolaBendsByItsFlatness() throws Exception {
    Net net = new Net();
    // With flatness 20, the curve's midpoint drawn at (100,115) lies 15 pixels below the straight
    // chord at y 100, and the chord itself stays white.
    Draw2EdgeParabola parabola = new Draw2EdgeParabola(20);
    Edge e = edge(net, at(20, 100), at(180, 100), parabola);
    BufferedImage image = image();
    e.draw(net, image.createGraphics());
    assertEquals(Color.black, pixel(image, 100, 115));
    assertEquals(Color.white, pixel(image, 100, 100));
    assertTrue(parabola.contains(net, e, 100, 116));
    assertFalse(parabola.contains(net, e, 100, 140));
    // The bounds start at the first end (20,100) and span the 160-pixel chord in width and at
    // least the 15-pixel bend in height.
    Rectangle bounds = parabola.getBounds(net, e);
    assertEquals(20, bounds.x);
    assertEquals(100, bounds.y);
    assertEquals(160, bounds.width);
    assertTrue(bounds.height >= 15);
    assertEquals(bounds.getSize(), parabola.getSize(net, e));

    Vertex v = at(50, 50);
    // A loop from a vertex to itself collapses to a zero-size box at (50,50).
    Edge loop = edge(net, v, v, parabola);
    assertTrue(parabola.contains(net, loop, 51, 50));
    assertEquals(new Rectangle(50, 50, 0, 0), parabola.getBounds(net, loop));
  }

  @Test
  public void arrowHeadSitsAtTheMiddle() throws Exception {
    Net net = new Net();
    Draw2EdgeParabolaDirectedArrow arrow = new Draw2EdgeParabolaDirectedArrow();
    arrow.setArrowHeadFill(true);
    arrow.setColorArrowHeadFill(Color.red);
    Edge e = edge(net, at(20, 100), at(180, 100), arrow);
    BufferedImage image = image();
    e.draw(net, image.createGraphics());
    // The arrow point sits at the midpoint (100,100) of the flat curve.
    assertEquals(100, arrow.pointArrow.getX(), 0.5);
    assertEquals(100, arrow.pointArrow.getY(), 0.5);
    // The filled red head lies just behind the point, black outline further back at (80,104), and
    // white ahead of it at (120,104).
    assertEquals(Color.red, pixel(image, 88, 102));
    assertEquals(Color.black, pixel(image, 80, 104));
    assertEquals(Color.white, pixel(image, 120, 104));
    assertTrue(arrow.contains(net, e, 150, 101));

    Vertex v = at(50, 50);
    Edge loop = edge(net, v, v, arrow);
    loop.draw(net, image.createGraphics());
    // For the loop, the arrow point falls on the vertex itself at x 50.
    assertEquals(50, arrow.pointArrow.getX(), 0.5);
    assertTrue(arrow.contains(net, loop, 51, 50));
    assertEquals(new Rectangle(50, 50, 0, 0), arrow.getBounds(net, loop));
  }

  @Test
  public void textPassesDrawPathTextOrBoth() {
    Net net = new Net();
    Draw2EdgeParabolaDirectedArrowThenText drawable = new Draw2EdgeParabolaDirectedArrowThenText(0, "WW");
    drawable.setColorText(Color.red);
    Edge e = edge(net, at(20, 100), at(180, 100), drawable);

    // The pass entry selects what is drawn: 1 draws the black path only, 2 draws the red text
    // only, and 0 draws both.
    e.systemdict.def("pass", 1);
    BufferedImage image = image();
    e.draw(net, image.createGraphics());
    assertEquals(Color.black, pixel(image, 40, 100));
    assertEquals(0, count(image, Color.red));

    e.systemdict.def("pass", 2);
    image = image();
    e.draw(net, image.createGraphics());
    assertEquals(Color.white, pixel(image, 40, 100));
    assertTrue(count(image, Color.red) > 0);
    // The text "WW" must stay inside a 30 by 20 box centered on the midpoint (100,100).
    Rectangle text = new Rectangle(100 - 15, 100 - 10, 30, 20);
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 200; y++)
        if (image.getRGB(x, y) == Color.red.getRGB()) assertTrue(text.contains(x, y));

    e.systemdict.def("pass", 0);
    image = image();
    e.draw(net, image.createGraphics());
    assertEquals(Color.black, pixel(image, 40, 100));
    assertTrue(count(image, Color.red) > 0);
  }

  @Test
  public void labelSizeIsTheSizeOfTheText() throws Exception {
    Net net = new Net();
    Edge labelled = edge(net, at(0, 0), at(10, 10), new Draw2EdgeParabolaDirectedArrowThenText(0, "label"));
    // The label size equals the size of the drawable's text. A plain line has no label and throws
    // instead.
    assertEquals(new DrawText("label").getSize(), labelled.getLabelSize(net));
    Edge plain = edge(net, at(0, 0), at(10, 10), new DrawEdgeLine());
    try {
      plain.getLabelSize(net);
      fail();
    } catch (NotDrawableException expected) {
    }
  }
}
