package com.ibm.graph.awt.event;

import java.util.EventListener;

/**
 * Hears of the mouse events on a graph canvas.
 */
public interface GraphCanvasEventListener extends EventListener {
  /**
   * Called for a mouse event on the canvas; its graph object may be null.
   */
  public void graphobjectSelected(GraphCanvasEvent e);
}
