package com.ibm.graph.awt;

import com.ibm.graph.Net;

import java.awt.Canvas;
import java.awt.Graphics;

/**
 * An AWT canvas that paints a net.
 */
public class GraphCanvas extends Canvas {
  private Net _net = null;

  public GraphCanvas() {
    super();
  }

  /**
   * The net is set only here, and getGraph() may return null.
   */
  public GraphCanvas(Net net) {
    super();
    _net = net;
  }

  public Net getGraph() {
    return _net;
  }

  /**
   * Draws the net, when there is one.
   */
  public void paint(Graphics g) {
    // The net draws itself as the net being drawn, so per-net locations apply.
    if (_net != null)
      _net.draw(_net, g);
  }
}
