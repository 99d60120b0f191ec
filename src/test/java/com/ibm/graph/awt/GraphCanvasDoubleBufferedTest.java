/*
 * Tests the double-buffered canvas on the two-circle sample net shifted partly off the canvas. The
 * tests check how validation resizes the canvas and moves the net, that painting draws the net
 * into an image, and that a failure to get the offscreen image is passed to registered observers.
 */
package com.ibm.graph.awt;

import static com.ibm.graph.draw.EdgeDrawablesTest.count;
import static com.ibm.graph.draw.EdgeDrawablesTest.image;
import static org.junit.Assert.*;

import com.ibm.graph.Net;
import com.ibm.graph.draw.DrawNet;
import com.ibm.graph.draw.NetDrawingTest;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphCanvasDoubleBufferedTest {

  /** Two circles joined by a line, the first left of and above the canvas. */
  static Net net() {
    Net net = NetDrawingTest.sample();
    // The sample vertices at (50,50) and (150,50) move to (-30,-20) and (70,-20), so part of the
    // drawing lies outside the canvas.
    DrawNet.translate(net, -80, -70);
    return net;
  }

  @Test
  public void validateSizesTheCanvasAndKeepsTheNetInView() throws Exception {
    Net net = net();
    Rectangle before = net.getBounds();
    GraphCanvasDoubleBuffered canvas = new GraphCanvasDoubleBuffered(net);
    canvas.validate();
    Rectangle after = net.getBounds();
    // Validation moves the net so that its bounds start at (50,50). The canvas size is the net's
    // size plus 200 in each direction.
    assertEquals(new Rectangle(50, 50, before.width, before.height), after);
    assertEquals(new Dimension(before.width + 200, before.height + 200), canvas.getSize());

    // A minimum width of 600, larger than the computed width, wins, while the height stays
    // computed. A second validation does not move the net again.
    canvas.setMinimumSize(new Dimension(600, 100));
    canvas.invalidate();
    canvas.validate();
    assertEquals(new Dimension(600, before.height + 200), canvas.getSize());
    assertEquals(after, net.getBounds());
  }

  @Test
  public void paintDrawsTheNet() {
    GraphCanvasDoubleBuffered canvas = new GraphCanvasDoubleBuffered(net());
    canvas.repaintGraph();
    canvas.validate();
    BufferedImage image = image();
    canvas.paint(image.createGraphics());
    assertTrue(count(image, Color.yellow) > 0);
    assertTrue(count(image, Color.black) > 0);
  }

  @Test
  public void outOfMemoryIsReportedToTheObservers() {
    // createImage is made to throw, so painting cannot get its offscreen image.
    GraphCanvasDoubleBuffered canvas = new GraphCanvasDoubleBuffered(net()) {
      public Image createImage(int width, int height) {
        throw new OutOfMemoryError("test");
      }
    };
    List<Object> heard = new ArrayList<>();
    canvas.addOutOfMemoryErrorObserver((observable, arg) -> heard.add(arg));
    canvas.setSize(100, 100);
    canvas.paint(image().createGraphics());
    assertEquals(1, heard.size());
    assertEquals("test", ((OutOfMemoryError)heard.get(0)).getMessage());
    // The error reaches the single observer once, with its message intact, and no offscreen image
    // is kept.
    assertNull(canvas.getOffscreenImage());
  }
}
