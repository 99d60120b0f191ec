/*
 * Tests vertex circles drawn around text and whole-net drawing, hit testing, translation and
 * bounds on a two-vertex sample net. Vertices get their locations from the located-vertex helper
 * in EdgeDrawablesTest. The sample net built here is also used by the canvas test.
 */
package com.ibm.graph.draw;

import static com.ibm.graph.draw.EdgeDrawablesTest.at;
import static com.ibm.graph.draw.EdgeDrawablesTest.count;
import static com.ibm.graph.draw.EdgeDrawablesTest.image;
import static com.ibm.graph.draw.EdgeDrawablesTest.pixel;
import static org.junit.Assert.*;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.research.awt.draw.DrawText;
import com.ibm.research.util.Dict;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class NetDrawingTest {

  /**
   * A circle with centered text, yellow fill and blue outline, so fill and outline pixels can be
   * told apart from black text.
   */
  private static Draw3VertexCircleText circle(String text) {
    Draw3VertexCircleText drawable = new Draw3VertexCircleText(text, DrawText.ALIGNMENT_CENTER, DrawText.ALIGNMENT_CENTER);
    drawable.setColorFill(Color.yellow);
    drawable.setColorOutline(Color.blue);
    return drawable;
  }

  @Test
  public void circleAroundTheText() throws Exception {
    Net net = new Net();
    Vertex v = at(100, 100);
    net.add(v);
    Draw3VertexCircleText drawable = circle("WWW");
    v.setDrawable(drawable);
    BufferedImage image = image();
    v.draw(net, image.createGraphics());
    Dimension text = new DrawText("WWW").getSize();
    // The circle spans the text width plus 8; for example, text 30 wide gives a radius of 19.
    int radius = (text.width + 8) / 2;
    Rectangle textBounds = new DrawText("WWW").getBounds(new Point(100, 100));
    // Black pixels must be text, so each one must lie within the text box grown by one pixel.
    textBounds.grow(1, 1);
    assertTrue(count(image, Color.black) > 0);
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 200; y++)
        if (image.getRGB(x, y) == Color.black.getRGB()) assertTrue(textBounds.contains(x, y));
    assertEquals(Color.yellow, pixel(image, 100, 100 + radius - 3));
    assertEquals(Color.yellow, pixel(image, 100, 100 - radius + 3));
    assertEquals(Color.blue, pixel(image, 100 + radius, 100));
    assertEquals(Color.blue, pixel(image, 100 - radius, 100));
    assertEquals(Color.white, pixel(image, 100 + radius + 2, 100));

    Rectangle bounds = drawable.getBounds(net, v);
    // The bounds are the text box grown by 4 on every side, centered with rounding up: for a 30 by
    // 12 text at (100,100), this is (81,90,38,20).
    assertEquals(new Rectangle(100 - (text.width + 1) / 2 - 4, 100 - (text.height + 1) / 2 - 4,
        text.width + 8, text.height + 8), bounds);
    assertEquals(bounds.getSize(), v.getSize(net));
    // Three pixels left of the text's left edge is still inside the circle, and four pixels past
    // the radius is outside.
    assertTrue(drawable.contains(net, v, 100 - text.width / 2 - 3, 100));
    assertFalse(drawable.contains(net, v, 100 + radius + 4, 100));

    // With fill and outline off, only the black text is drawn.
    drawable.setDoFill(false);
    drawable.setDoOutline(false);
    image = image();
    v.draw(net, image.createGraphics());
    assertEquals(0, count(image, Color.yellow));
    assertEquals(0, count(image, Color.blue));
    assertTrue(count(image, Color.black) > 0);
  }

  @Test
  public void vertexWithoutTextShowsItsName() throws Exception {
    Vertex v = new Vertex();
    v.setName("name");
    v.setDrawable(new Draw3VertexCircleText());
    Dimension size = new DrawText("name").getSize();
    // With no text given, the drawable sizes itself on the vertex name.
    assertEquals(new Dimension(size.width + 8, size.height + 8), v.getSize());
  }

  /** v0 (50,50) - v1 (150,50) by a line; circles with empty text. */
  public static Net sample() {
    Net net = new Net();
    Vertex v0 = at(50, 50), v1 = at(150, 50);
    v0.setDrawable(circle(""));
    v1.setDrawable(circle(""));
    Edge e = new Edge(v0, v1);
    e.setDrawable(new DrawEdgeLine());
    net.add(e);
    return net;
  }

  @Test
  public void netDrawsEdgesThenVertices() throws Exception {
    Net net = sample();
    BufferedImage image = image();
    net.draw(net, image.createGraphics());
    assertEquals(Color.black, pixel(image, 100, 50));
    // The line runs under both circles, yet (56,50) is yellow because vertices are painted after
    // edges.
    assertEquals(Color.yellow, pixel(image, 56, 50));
    assertEquals(Color.yellow, pixel(image, 144, 50));

    Vertex v0 = net.vertexAt(0);
    // Near v0 both the circle and the line are hit, and the vertex is returned. On the open line
    // the edge is returned, and off the drawing the result is null.
    assertSame(v0, DrawNetEdgesThenVertices.findGraphObject(net, 52, 50));
    assertSame(net.edgeAt(0), DrawNetEdgesThenVertices.findGraphObject(net, 100, 50));
    assertNull(DrawNetEdgesThenVertices.findGraphObject(net, 100, 150));
    assertSame(v0, new DrawNetEdgesThenVertices().getGraphObject(net, 50, 45));
  }

  @Test
  public void translateMovesTheLocationsTheNetUses() throws Exception {
    Net net = sample();
    Vertex v0 = net.vertexAt(0), v1 = net.vertexAt(1);
    Dict dict = new Dict();
    dict.def("x", 0);
    dict.def("y", 0);
    // v1 gets a dictionary for this net holding x and y of 0, so within this net its location is
    // the origin.
    v1.systemdict.def(net, dict);
    // Translation shifts the location the net uses: v0's own entry moves to (60,55), v1's per-net
    // entry moves to (10,5), and v1's own location stays (150,50).
    DrawNet.translate(net, 10, 5);
    assertEquals(new Point(60, 55), v0.getLocation(net));
    assertEquals(new Point(10, 5), v1.getLocation(net));
    assertEquals(new Point(150, 50), v1.getLocation());
  }

  @Test
  public void boundsCoverEveryDrawablePart() throws Exception {
    Net net = sample();
    Rectangle bounds = net.getBounds();
    Vertex v0 = net.vertexAt(0), v1 = net.vertexAt(1);
    assertTrue(bounds.contains(((Draw3VertexCircleText)v0.getDrawable()).getBounds(net, v0)));
    assertTrue(bounds.contains(((Draw3VertexCircleText)v1.getDrawable()).getBounds(net, v1)));
    Rectangle vertex0 = ((Draw3VertexCircleText)v0.getDrawable()).getBounds(net, v0);
    assertEquals(vertex0.x, bounds.x);
    // The bounds start at the top-left of v0's circle, the left of the two vertices.
    assertEquals(vertex0.y, bounds.y);

    Vertex lost = new Vertex();
    lost.setDrawable(circle("x"));
    // A vertex without a location does not change the net's bounds.
    net.add(lost);
    assertEquals(bounds, net.getBounds());

    Net none = new Net();
    none.add(lost);
    none.add(new Edge(new Vertex(), new Vertex()));
    try {
      // A net with nothing located has no bounds and throws.
      none.getBounds();
      fail();
    } catch (NotDrawableException expected) {
    }
  }
}
