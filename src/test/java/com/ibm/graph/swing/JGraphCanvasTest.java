/*
 * Exercises JGraphCanvas over the sample net in two ways: by painting into an image, and by
 * dispatching synthetic mouse events. It then checks which GraphCanvasEvents reach the listeners
 * registered for each kind of event. Each event carries the graph object under the pointer (null
 * over empty space), the net, the canvas as its source and the originating MouseEvent. The
 * coordinates rely on the sample placing vertex a at (52,50), vertex b at (150,50) and edge 0
 * through (100,50), as the assertions show.
 */
package com.ibm.graph.swing;

import static com.ibm.graph.draw.EdgeDrawablesTest.count;
import static com.ibm.graph.draw.EdgeDrawablesTest.image;
import static org.junit.Assert.*;

import com.ibm.graph.Net;
import com.ibm.graph.Vertex;
import com.ibm.graph.awt.event.GraphCanvasEvent;
import com.ibm.graph.awt.event.GraphCanvasEventListener;
import com.ibm.graph.draw.NetDrawingTest;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class JGraphCanvasTest {

  private final Net net = NetDrawingTest.sample();
  private final Vertex a = net.vertexAt(0), b = net.vertexAt(1);
  private final JGraphCanvas canvas = new JGraphCanvas(net);
  private final List<GraphCanvasEvent> events = new ArrayList<>();
  /**
   * One listener records every event it receives, so the tests can assert on both count and order.
   */
  private final GraphCanvasEventListener listener = events::add;

  public JGraphCanvasTest() {
    // The canvas is given a size so that every coordinate used below falls inside it.
    canvas.setSize(200, 200);
  }

  private void mouse(int id, int x, int y) {
    // The arguments are when 0, modifiers 0, x, y, a click count of 1 and no popup trigger;
    // dispatchEvent routes the event through the canvas's own event handling.
    canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, y, 1, false));
  }

  @Test
  public void paintComponentDrawsTheNet() {
    BufferedImage image = image();
    canvas.paintComponent(image.createGraphics());
    assertTrue(count(image, Color.yellow) > 0);
    // The point (100,50) lies on edge 0, which is drawn black.
    assertEquals(Color.black.getRGB(), image.getRGB(100, 50));
  }

  @Test
  public void clicksReachTheListener() {
    canvas.addGraphCanvasEventMouseClickedListener(listener);
    // The three clicks land over vertex a, over edge 0 and over empty space.
    mouse(MouseEvent.MOUSE_CLICKED, 52, 50);
    mouse(MouseEvent.MOUSE_CLICKED, 100, 50);
    mouse(MouseEvent.MOUSE_CLICKED, 100, 150);
    assertEquals(3, events.size());
    assertSame(a, events.get(0).getGraphObject());
    assertSame(net, events.get(0).getNet());
    assertSame(canvas, events.get(0).getSource());
    assertSame(net.edgeAt(0), events.get(1).getGraphObject());
    assertNull(events.get(2).getGraphObject());
    assertEquals(150, events.get(2).getMouseEvent().getY());

    canvas.removeGraphCanvasEventMouseClickedListener(listener);
    mouse(MouseEvent.MOUSE_CLICKED, 52, 50);
    // Once the listener is removed, a further click adds no event.
    assertEquals(3, events.size());
  }

  @Test
  public void releaseOverAnObjectEndsTheDrag() {
    List<GraphCanvasEvent> drags = new ArrayList<>();
    canvas.addGraphCanvasEventMouseListener(listener);
    canvas.addGraphCanvasEventMouseDraggedListener(drags::add);
    mouse(MouseEvent.MOUSE_DRAGGED, 52, 50);
    mouse(MouseEvent.MOUSE_RELEASED, 52, 50);
    mouse(MouseEvent.MOUSE_CLICKED, 100, 150);
    // The drag listener sees only the drag, while the mouse listener gets the release over a and
    // then the click in empty space.
    assertEquals(1, drags.size());
    assertEquals(2, events.size());
    assertNull(events.get(1).getGraphObject());
  }

  @Test
  public void movingOffAnObjectSendsTheClosingMove() {
    canvas.addGraphCanvasEventMouseMotionListener(listener);
    // The first move lands over b, and the second leaves it for empty space.
    mouse(MouseEvent.MOUSE_MOVED, 150, 50);
    mouse(MouseEvent.MOUSE_MOVED, 100, 150);
    mouse(MouseEvent.MOUSE_MOVED, 100, 160);
    assertEquals(3, events.size());
    assertSame(b, events.get(0).getGraphObject());
    assertNull(events.get(1).getGraphObject());
    // The event that closes the stay over b carries neither an object nor a net.
    assertNull(events.get(1).getNet());
    // A further move in empty space still produces an event, with a null object.
    assertNull(events.get(2).getGraphObject());

    canvas.removeGraphCanvasEventMouseMotionListener(listener);
    mouse(MouseEvent.MOUSE_MOVED, 150, 50);
    assertEquals(3, events.size());
  }
}
