package com.ibm.graph.awt.event;

import com.ibm.graph.GraphObject;
import com.ibm.graph.Net;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A mouse event on a graph canvas, with the net and the graph object under the mouse (either
 * may be null).
 */
public class GraphCanvasEvent extends EventObject {
  private Net _net;
  private GraphObject _gobj;
  private MouseEvent _mouseEvent;

  /**
   * source is what EventObject reports. net and gobj may each be null.
   */
  public GraphCanvasEvent(Object source, Net net, GraphObject gobj, MouseEvent e) {
    super(source);
    _net = net;
    _gobj = gobj;
    _mouseEvent = e;
  }

  public Net getNet() {
    return _net;
  }

  public GraphObject getGraphObject() {
    return _gobj;
  }

  /**
   * The raw event, for position, buttons and modifiers.
   */
  public MouseEvent getMouseEvent() {
    return _mouseEvent;
  }
}
