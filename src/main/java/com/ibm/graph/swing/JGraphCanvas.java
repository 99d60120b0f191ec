package com.ibm.graph.swing;

import com.ibm.graph.Drawable;
import com.ibm.graph.DrawableNet;
import com.ibm.graph.GraphObject;
import com.ibm.graph.Net;
import com.ibm.graph.awt.event.GraphCanvasEvent;
import com.ibm.graph.awt.event.GraphCanvasEventListener;
import com.ibm.graph.draw.DrawNetEdgesThenVertices;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Lightweight vector-graphics Swing display widget with mouse event-handling.
 */
public class JGraphCanvas
       extends JPanel {
  private static final String strClassName = "JGraphCanvas";

  // Common members
  private Net _net;

  // Mouse event handling members
  private MouseAdapter _mouselistener;
  /**
   * True while _mouselistener is registered with the component. Add methods check it so the
   * adapter is never registered twice.
   */
  private boolean _zMouseListening = false;
  // Mouse event selectors
  boolean _zListenToMouseClicked = false;
  boolean _zListenToMousePressed = false;
  boolean _zListenToMouseReleased = false;
  // Event listeners
  private Vector _vectorGraphCanvasEventMouseClickedListeners;
  private Vector _vectorGraphCanvasEventMousePressedListeners;
  private Vector _vectorGraphCanvasEventMouseReleasedListeners;

  // Mouse motion event handling members
  private MouseMotionAdapter _mousemotionlistener;
  private boolean _zMouseMotionListening = false;
  // Mouse motion event selectors
  boolean _zListenToMouseMoved = false;
  boolean _zListenToMouseDragged = false;
  /**
   * Set when a move event hits a graph object. The next move or mouse event that hits no object
   * sends a final "moved" event with a null object and then clears this flag.
   */
  private boolean _zMouseMoving = false;
  /**
   * Set when a drag event hits a graph object. While it is set, events over empty space are
   * treated as the end or continuation of that drag.
   */
  private boolean _zMouseDragging = false;
  // Event listeners
  private Vector _vectorGraphCanvasEventMouseMovedListeners;
  private Vector _vectorGraphCanvasEventMouseDraggedListeners;

  // Development "debugger"
  private int _iVerbose = 0;

  /**
   * Default constructor.
   */
  public JGraphCanvas() {
    super();
    _net = null;
  }

  /**
   * Constructor.
   */
  public JGraphCanvas(Net net) {
    super();
    _net = net;
  }

  /**
   * Add the mouse event listener to this component.
   */
  private void _addMouseListener() {
    // The adapter is created once and reused, so removing and adding it again always works on the
    // same instance.
    if (_mouselistener == null)
      _createMouseListener();
    addMouseListener(_mouselistener);
    _zMouseListening = true;
  }

  /**
   * Add the mouse motion event listener to this component.
   */
  private void _addMouseMotionListener() {
    if (_mousemotionlistener == null)
      _createMouseMotionListener();
    // The flag set here is what stops later add calls from registering the adapter a second time,
    // which would deliver each event twice.
    addMouseMotionListener(_mousemotionlistener);
    _zMouseMotionListening = true;
  }

  /**
   * Initialize and create a new <code>MouseAdapter</code>.
   */
  private void _createMouseListener() {
    // Each AWT callback forwards only if its selector is on. The selectors are switched by the add
    // and remove methods as listener vectors gain or lose members.
    _mouselistener = new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (_zListenToMouseClicked)
          _processMouseEvent(e);
      }

      // Exit events are forwarded without checking any selector. This lets the state machine close
      // out a pending move when the pointer leaves the canvas.
      public void mouseExited(MouseEvent e) {
        _processMouseEvent(e);
      }

      public void mousePressed(MouseEvent e) {
        if (_zListenToMousePressed)
          _processMouseEvent(e);
      }

      public void mouseReleased(MouseEvent e) {
        if (_zListenToMouseReleased)
          _processMouseEvent(e);
      }

    };
  }

  /**
   * Initialize and create a new <code>MouseMotionAdapter</code>.
   */
  private void _createMouseMotionListener() {
    _mousemotionlistener = new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {
        if (_zListenToMouseDragged)
          _processMouseEvent(e);
      }

      public void mouseMoved(MouseEvent e) {
        if (_zListenToMouseMoved)
          _processMouseEvent(e);
      }
    };
  }

  /**
   * Call all the registered <code>GraphCanvasEvent</code> <b>mouse clicked</b> event listeners with the
   * <code>GraphCanvasEvent</code> object that is passed to the <code>_dispatchGraphCanvasEventMouseClicked</code>
   * method.
   * @param newevent New GraphCanvasEvent passed to the dispatcher method.
   */
  private void _dispatchGraphCanvasEventMouseClicked(GraphCanvasEvent newevent) {
    Enumeration enu;
    // Locks the listener vector while iterating, so a concurrent add or remove waits. Requires the
    // vector to exist; only the add methods create it.
    synchronized (_vectorGraphCanvasEventMouseClickedListeners) {

      // Loop through the registered listeners, sending this event to each and every listener registed.
      for (enu = _vectorGraphCanvasEventMouseClickedListeners.elements(); enu.hasMoreElements();) {
        ((GraphCanvasEventListener)enu.nextElement()).graphobjectSelected(newevent);
      }
    }
  }

  /**
   * Call all the registered <code>GraphCanvasEvent</code> <b>mouse dragged</b> event listeners with the
   * <code>GraphCanvasEvent</code> object that is passed to the <code>_dispatchGraphCanvasEventMouseDragged</code>
   * method.
   * @param newevent New GraphCanvasEvent passed to the dispatcher method.
   */
  private void _dispatchGraphCanvasEventMouseDragged(GraphCanvasEvent newevent) {
    Enumeration enu;
    synchronized (_vectorGraphCanvasEventMouseDraggedListeners) {

      // Loop through the registered listeners, sending this event to each and every listener registed.
      for (enu = _vectorGraphCanvasEventMouseDraggedListeners.elements(); enu.hasMoreElements();) {
        ((GraphCanvasEventListener)enu.nextElement()).graphobjectSelected(newevent);
      }
    }
  }

  /**
   * Call all the registered <code>GraphCanvasEvent</code> <b>mouse moved</b> event listeners with the
   * <code>GraphCanvasEvent</code> object that is passed to the <code>_dispatchGraphCanvasEventMouseMoved</code>
   * method.
   * @param newevent New GraphCanvasEvent passed to the dispatcher method.
   */
  private void _dispatchGraphCanvasEventMouseMoved(GraphCanvasEvent newevent) {
    Enumeration enu;
    synchronized (_vectorGraphCanvasEventMouseMovedListeners) {

      // Loop through the registered listeners, sending this event to each and every listener registed.
      for (enu = _vectorGraphCanvasEventMouseMovedListeners.elements(); enu.hasMoreElements();) {
        ((GraphCanvasEventListener)enu.nextElement()).graphobjectSelected(newevent);
      }
    }
  }

  /**
   * Call all the registered <code>GraphCanvasEvent</code> <b>mouse pressed</b> event listeners with the
   * <code>GraphCanvasEvent</code> object that is passed to the <code>_dispatchGraphCanvasEventMousePressed</code>
   * method.
   * @param newevent New GraphCanvasEvent passed to the dispatcher method.
   */
  private void _dispatchGraphCanvasEventMousePressed(GraphCanvasEvent newevent) {
    Enumeration enu;
    synchronized (_vectorGraphCanvasEventMousePressedListeners) {

      // Loop through the registered listeners, sending this event to each and every listener registed.
      for (enu = _vectorGraphCanvasEventMousePressedListeners.elements(); enu.hasMoreElements();) {
        ((GraphCanvasEventListener)enu.nextElement()).graphobjectSelected(newevent);
      }
    }
  }

  /**
   * Call all the registered <code>GraphCanvasEvent</code> <b>mouse released</b> event listeners with the
   * <code>GraphCanvasEvent</code> object that is passed to the <code>_dispatchGraphCanvasEventMouseReleased</code>
   * method.
   * @param newevent New GraphCanvasEvent passed to the dispatcher method.
   */
  private void _dispatchGraphCanvasEventMouseReleased(GraphCanvasEvent newevent) {
    Enumeration enu;
    synchronized (_vectorGraphCanvasEventMouseReleasedListeners) {

      // Loop through the registered listeners, sending this event to each and every listener registed.
      for (enu = _vectorGraphCanvasEventMouseReleasedListeners.elements(); enu.hasMoreElements();) {
        ((GraphCanvasEventListener)enu.nextElement()).graphobjectSelected(newevent);
      }
    }
  }

  /**
   * Return the graphobject associated with the <code>MouseEvent</code>.
   * @param e the mouse event
   */
  private GraphObject _getGraphObject(MouseEvent e) {
    // Coordinates are in this component's space, the same space the net is drawn in by
    // paintComponent.
    int x = e.getX();
    int y = e.getY();
    GraphObject graphobject = null;

    // Get the graph from the canvas.
    Net graph = _net;

    if (graph != null) {
      Drawable drawable = graph.getDrawable();
      // A DrawableNet does its own hit-testing. Any other drawable falls back to the
      // edges-then-vertices search. With no net set, the result is always null.
      if (drawable instanceof DrawableNet)
        graphobject = ((DrawableNet)drawable).getGraphObject(graph, x, y);
      else {
        graphobject = DrawNetEdgesThenVertices.findGraphObject(graph, x, y);
      }
    }

    return graphobject;
  }

  /**
   * This method processes mouse events occurring on this component by dispatching them to any registered
   * <code>GraphCanvasEventListener</code> objects.
   * <p>
   * NOTE: This method will not be called unless mouse events are enabled for this component; this happens
   * when the first <code>GraphCanvasEventListener</code> object is registered.
   * @param e Mouse event.
   */
  final void _processMouseEvent(MouseEvent e) {

    GraphCanvasEvent gcevent;
    // A null result means the pointer is over empty space. The branches below then depend on
    // whether a drag or move over an object was in progress.
    GraphObject gobSelected = _getGraphObject(e);
    if (gobSelected != null) {

      // Case state: Mouse event AND an object is associated with the event.
      gcevent = new GraphCanvasEvent(this, _net, gobSelected, e);
      // Move and drag also set their state flags, and release clears the drag flag. A later event
      // over empty space can then report the end of a move or of a drag not yet released.
      switch (e.getID()) {
        case MouseEvent.MOUSE_CLICKED:
          _dispatchGraphCanvasEventMouseClicked(gcevent);
        break;
        case MouseEvent.MOUSE_PRESSED:
          _dispatchGraphCanvasEventMousePressed(gcevent);
        break;
        case MouseEvent.MOUSE_RELEASED:
          // Releasing the button over an object ends any drag here, so no later drop is reported.
          _zMouseDragging = false;
          _dispatchGraphCanvasEventMouseReleased(gcevent);
        break;
        case MouseEvent.MOUSE_MOVED:
          // Recorded before dispatch, so the flag is already set if a listener reacts by
          // generating further events.
          _zMouseMoving = true;
          _dispatchGraphCanvasEventMouseMoved(gcevent);
        break;
        case MouseEvent.MOUSE_DRAGGED:
          // Recorded before dispatch, so the flag is already set if a listener reacts by
          // generating further events.
          _zMouseDragging = true;
          _dispatchGraphCanvasEventMouseDragged(gcevent);
        break;
        default:
          // TODO: Figure out how to deal with "default" case.
        break;
      }
    }

    else {

      // Case state: Mouse event or no GraphCanvasEventType.
      if (_zMouseDragging) {   // For the moment, the mouse was in dragging state.

        // Case state: Drag event, some object previously, but no object associated with the current event.
        // The only "event" to watch for occur here is the "drag and drop" (case MouseEvent.MOUSE_MOVED) swing event.
        // TODO: Always have a null GraphObject associated with MOUSE_DRAGGED.
        switch (e.getID()) {
          // Any non-drag event after an object drag ends the drag. The flag is cleared and one
          // final drag event is sent with a null net and null object, marking the drop over empty
          // space.
          case MouseEvent.MOUSE_CLICKED:
          case MouseEvent.MOUSE_PRESSED:
          case MouseEvent.MOUSE_RELEASED:
          case MouseEvent.MOUSE_MOVED:
            // Case state: Swing "drag and drop" from a GraphObject event.
            // The current GraphCanvasEvent concerning the drag should be associated with: the origin of the drag
            // occurring at the previous swing event, but the current GraphObject is null.
            // This defines the "destination" of the drag-and-drop process.
            _zMouseDragging = false;
            // The null net distinguishes this drop event from an ordinary drag event, which
            // carries _net.
            gcevent = new GraphCanvasEvent(this, null, gobSelected, e);
            _dispatchGraphCanvasEventMouseDragged(gcevent);
          break;
          // The drag continues over empty space. The flag stays set and listeners get the event
          // with the net but no object.
          case MouseEvent.MOUSE_DRAGGED:
            // Case state: Standard "drag" from a GraphObject with same standard substate.
            // Not a "drag and drop".
            gcevent = new GraphCanvasEvent(this, _net, gobSelected, e);
            _dispatchGraphCanvasEventMouseDragged(gcevent);
          break;
        }

      }

      // No GraphObjectEvent was triggered: merely, a mouse event (click, press, move etc... ).
      else if (_zMouseMoving) {
        // The mouse was passing over a GraphObject immediately before moving over to the currentt GraphObject's null space.
        // TODO: This is a special case state check for debuggins purposes: i.e. does _zMouseMoving always get set
        // "off" in this context ?
        gcevent = new GraphCanvasEvent(this, null, gobSelected, e);
        switch (e.getID()) {
          case MouseEvent.MOUSE_CLICKED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          case MouseEvent.MOUSE_PRESSED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          case MouseEvent.MOUSE_RELEASED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          case MouseEvent.MOUSE_MOVED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          case MouseEvent.MOUSE_DRAGGED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          // Entering does not clear the flag or dispatch, so the pending exit notice is still sent
          // on the next event.
          case MouseEvent.MOUSE_ENTERED:
            // The GraphObject was not previously associated with a null GraphObject;
            // Ignore the event.
          break;
          case MouseEvent.MOUSE_EXITED:
            _zMouseMoving = false;
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          default:
        }
      }

      // Case state: Mouse event that is not associated with any GraphCanvasEvent activity or even a GraphObject.
      else {
        // With no drag or move pending, each event goes to its own listener kind, with a null net
        // and null object.
        gcevent = new GraphCanvasEvent(this, null, gobSelected, e);
        switch (e.getID()) {
          case MouseEvent.MOUSE_CLICKED:
            _dispatchGraphCanvasEventMouseClicked(gcevent);
          break;
          case MouseEvent.MOUSE_PRESSED:
            _dispatchGraphCanvasEventMousePressed(gcevent);
          break;
          case MouseEvent.MOUSE_RELEASED:
            _dispatchGraphCanvasEventMouseReleased(gcevent);
          break;
          case MouseEvent.MOUSE_MOVED:
            _dispatchGraphCanvasEventMouseMoved(gcevent);
          break;
          case MouseEvent.MOUSE_DRAGGED:
            _dispatchGraphCanvasEventMouseDragged(gcevent);
          break;
          case MouseEvent.MOUSE_ENTERED:
            // The GraphObject was not previously associated with a null GraphObject;
            // Ignore the event.
          break;
          // Exit and other IDs are dropped here, because no move or drag was pending to close.
          case MouseEvent.MOUSE_EXITED:
          default:
        }
      }

    }

  }

  /**
   * Remove the mouse event listener from this component.
   */
  private void _removeMouseListener() {
    // Clears only the registration flag. The click, press and release selectors are reset
    // separately by the remove methods.
    removeMouseListener(_mouselistener);
    _zMouseListening = false;
  }

  /**
   * Remove the mouse motion listener from this component.
   */
  private void _removeMouseMotionListener() {
    removeMouseMotionListener(_mousemotionlistener);
    // Also turns both motion selectors off. A later add must set its selector again, which the add
    // methods do after registering.
    setListenToMouseMotion(false);
    _zMouseMotionListening = false;
  }

  /**
   * Number of listeners in a listener vector, treating a vector that was never created as empty.
   */
  private static int _sizeOf(Vector vector) {
    // Vectors are created lazily on first add. A kind with no listener ever added therefore counts
    // as zero.
    return vector == null ? 0 : vector.size();
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse clicked</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseClickedListener(GraphCanvasEventListener gobEventListener) {
    // A capacity of 1 is used because most canvases register few listeners per kind.
    if (_vectorGraphCanvasEventMouseClickedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseClickedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseClickedListeners.addElement(gobEventListener);

    // The shared mouse adapter serves click, press and release. It is registered by whichever add
    // call comes first.
    if (!_zMouseListening)
      _addMouseListener();
    // The selector is set after the adapter exists, so events start flowing only for the kind that
    // now has a listener.
    setListenToMouseClicked(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse dragged</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseDraggedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseDraggedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseDraggedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseDraggedListeners.addElement(gobEventListener);

    if (!_zMouseMotionListening)
      _addMouseMotionListener();
    setListenToMouseDragged(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for all <code>GraphCanvasEvent</code>
   * <b>mouse</b> event notifications: <b>mouse click, mouse pressed, mouse released</b> events.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseListener(GraphCanvasEventListener gobEventListener) {
    // The same listener object is added to all three vectors. Removing it through a single-kind
    // method leaves it in the other two.
    if (_vectorGraphCanvasEventMouseClickedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseClickedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseClickedListeners.addElement(gobEventListener);
    if (_vectorGraphCanvasEventMousePressedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMousePressedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMousePressedListeners.addElement(gobEventListener);
    if (_vectorGraphCanvasEventMouseReleasedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseReleasedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseReleasedListeners.addElement(gobEventListener);

    if (!_zMouseListening)
      _addMouseListener();
    // Turns on all three selectors at once, including kinds that may already have had listeners.
    setListenToMouse(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for all <code>GraphCanvasEvent</code>
   * <b>mouse motion</b> event notifications: <b>mouse dragged, mouse moved</b> events.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseMotionListener(GraphCanvasEventListener gobEventListener) {
    // The same listener object is added to both motion vectors. Removing it through a single-kind
    // method leaves it in the other one.
    if (_vectorGraphCanvasEventMouseDraggedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseDraggedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseDraggedListeners.addElement(gobEventListener);
    if (_vectorGraphCanvasEventMouseMovedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseMovedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseMovedListeners.addElement(gobEventListener);

    // Click, press and release use _mouselistener, while drag and move use this separate motion
    // adapter. Each is registered on its own schedule.
    if (!_zMouseMotionListening)
      _addMouseMotionListener();
    // Turns on both motion selectors at once.
    setListenToMouseMotion(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse moved</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseMovedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseMovedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseMovedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseMovedListeners.addElement(gobEventListener);

    if (!_zMouseMotionListening)
      _addMouseMotionListener();
    setListenToMouseMoved(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse pressed</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMousePressedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMousePressedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMousePressedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMousePressedListeners.addElement(gobEventListener);

    if (!_zMouseListening)
      _addMouseListener();
    setListenToMousePressed(true);
  }

  /**
   * Adds a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse released</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void addGraphCanvasEventMouseReleasedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseReleasedListeners == null) {
      // Create the vector
      _vectorGraphCanvasEventMouseReleasedListeners = new Vector(1);
    }
    _vectorGraphCanvasEventMouseReleasedListeners.addElement(gobEventListener);

    if (!_zMouseListening)
      _addMouseListener();
    setListenToMouseReleased(true);
  }

  /**
   * @return the net on which this canvas is based.
   */
  public Net getGraph() {
    return _net;
  }

  /**
   * Returns true if mouse <b>click</b> events are selected for this mouse listener.
   */
  public boolean getListenToMouseClicked() {
    return _zListenToMouseClicked;
  }

  /**
   * Returns true if mouse <b>drag</b> events are selected for this mouse listener.
   */
  public boolean getListenToMouseDragged() {
    return _zListenToMouseDragged;
  }

  /**
   * Returns true if mouse <b>moving</b> events are selected for this mouse listener.
   */
  public boolean getListenToMouseMoved() {
    return _zListenToMouseMoved;
  }

  /**
   * Returns true if mouse <b>pressed</b> events are selected for this mouse listener.
   */
  public boolean getListenToMousePressed() {
    return _zListenToMousePressed;
  }

  /**
   * Returns true if mouse <b>released</b> events are selected for this mouse listener.
   */
  public boolean getListenToMouseReleased() {
    return _zListenToMouseReleased;
  }

  /**
   * Return the development debugger.
   * @return verbose level.
   */
  public int getVerbose() {
    return _iVerbose;
  }

  /**
   * Paints this component which is a vector graphics panel realiazed with Java Swing.
   * Delegates the actual work to the current graph structure which implements the drawable interface to define its own
   * graphical representation.
   * <b>CAUTION: </b> For highly optimized rendering code, it would be recommended to <b>override</b> this method.
   * @param g the Swing <code>Graphics</code> object that represents the <i>Painting Device Context</i> upon which to draw a graph structure.
   */
  public void paintComponent(Graphics g) {
    // Called first so the panel background is cleared before the net draws over it.
    super.paintComponent(g);

    // The net is passed as its own argument, because draw takes the structure to render as a
    // parameter.
    if (_net != null)
      _net.draw(_net, g);
        // TODO: Optimize with respect to selection before drawing all over again then just affected edges and vertices?
        // Once optimized with respect to selection, add condition: else if affected graphobject not null.
    else
      if (_iVerbose >= 1)
        System.out.println("[JGraphCanvas.paintComponent(Graphics)] Undefined net (net == null).");
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse clicked</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseClickedListener(GraphCanvasEventListener gobEventListener) {
    // removeElement removes only the first occurrence. A listener added twice stays registered
    // once.
    if (_vectorGraphCanvasEventMouseClickedListeners != null)
      _vectorGraphCanvasEventMouseClickedListeners.removeElement(gobEventListener);

    // The adapter is shared, so it is unregistered only when all three of its listener kinds are
    // empty.
    if (
      (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) +
       _sizeOf(_vectorGraphCanvasEventMousePressedListeners) +
       _sizeOf(_vectorGraphCanvasEventMouseReleasedListeners)
      ) == 0
       )
      _removeMouseListener();
    // The selector is turned off only when no clicked listener remains. Other kinds keep receiving
    // events through the adapter.
    if (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) == 0)
      setListenToMouseClicked(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse dragged</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseDraggedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseDraggedListeners != null)
      _vectorGraphCanvasEventMouseDraggedListeners.removeElement(gobEventListener);

    // The motion adapter is shared by drag and move. It is removed only when both are empty, and
    // that removal also turns both selectors off.
    if ((_sizeOf(_vectorGraphCanvasEventMouseDraggedListeners) + _sizeOf(_vectorGraphCanvasEventMouseMovedListeners)) == 0)
      _removeMouseMotionListener();
    if (_sizeOf(_vectorGraphCanvasEventMouseDraggedListeners) == 0)
      setListenToMouseDragged(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for all <code>GraphCanvasEvent</code>
   * <b>mouse</b> event notifications: <b>mouse click, mouse pressed, mouse released</b> events.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseListener(GraphCanvasEventListener gobEventListener) {
    // Mirrors addGraphCanvasEventMouseListener by taking the listener out of all three vectors.
    if (_vectorGraphCanvasEventMouseClickedListeners != null)
      _vectorGraphCanvasEventMouseClickedListeners.removeElement(gobEventListener);
    if (_vectorGraphCanvasEventMousePressedListeners != null)
      _vectorGraphCanvasEventMousePressedListeners.removeElement(gobEventListener);
    if (_vectorGraphCanvasEventMouseReleasedListeners != null)
      _vectorGraphCanvasEventMouseReleasedListeners.removeElement(gobEventListener);

    if (
      (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) +
       _sizeOf(_vectorGraphCanvasEventMousePressedListeners) +
       _sizeOf(_vectorGraphCanvasEventMouseReleasedListeners)
      ) == 0
       )
      _removeMouseListener();
    if (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) == 0)
      setListenToMouseClicked(false);
    if (_sizeOf(_vectorGraphCanvasEventMousePressedListeners) == 0)
      setListenToMousePressed(false);
    if (_sizeOf(_vectorGraphCanvasEventMouseReleasedListeners) == 0)
      setListenToMouseReleased(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for all <code>GraphCanvasEvent</code>
   * <b>mouse motion</b> event notifications: <b>mouse dragged, mouse moved</b> events.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseMotionListener(GraphCanvasEventListener gobEventListener) {
    // Mirrors addGraphCanvasEventMouseMotionListener by taking the listener out of both motion
    // vectors.
    if (_vectorGraphCanvasEventMouseDraggedListeners != null)
      _vectorGraphCanvasEventMouseDraggedListeners.removeElement(gobEventListener);
    if (_vectorGraphCanvasEventMouseMovedListeners != null)
      _vectorGraphCanvasEventMouseMovedListeners.removeElement(gobEventListener);

    if ((_sizeOf(_vectorGraphCanvasEventMouseDraggedListeners) + _sizeOf(_vectorGraphCanvasEventMouseMovedListeners)) == 0)
      _removeMouseMotionListener();
    if (_sizeOf(_vectorGraphCanvasEventMouseDraggedListeners) == 0)
      setListenToMouseDragged(false);
    if (_sizeOf(_vectorGraphCanvasEventMouseMovedListeners) == 0)
      setListenToMouseMoved(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse moved</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseMovedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseMovedListeners != null)
      _vectorGraphCanvasEventMouseMovedListeners.removeElement(gobEventListener);

    if ((_sizeOf(_vectorGraphCanvasEventMouseDraggedListeners) + _sizeOf(_vectorGraphCanvasEventMouseMovedListeners)) == 0)
      _removeMouseMotionListener();
    if (_sizeOf(_vectorGraphCanvasEventMouseMovedListeners) == 0)
      setListenToMouseMoved(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse pressed</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMousePressedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMousePressedListeners != null)
      _vectorGraphCanvasEventMousePressedListeners.removeElement(gobEventListener);

    if (
      (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) +
       _sizeOf(_vectorGraphCanvasEventMousePressedListeners) +
       _sizeOf(_vectorGraphCanvasEventMouseReleasedListeners)
      ) == 0
       )
      _removeMouseListener();
    if (_sizeOf(_vectorGraphCanvasEventMousePressedListeners) == 0)
      setListenToMousePressed(false);
  }

  /**
   * Removes a <code>GraphCanvasEvent</code> listener for <code>GraphCanvasEvent</code>
   * <b>mouse released</b> event notifications.
   * @param gobEventListener listener for GraphCanvasEvent notifications.
   */
  public void removeGraphCanvasEventMouseReleasedListener(GraphCanvasEventListener gobEventListener) {
    if (_vectorGraphCanvasEventMouseReleasedListeners != null)
      _vectorGraphCanvasEventMouseReleasedListeners.removeElement(gobEventListener);

    if (
      (_sizeOf(_vectorGraphCanvasEventMouseClickedListeners) +
       _sizeOf(_vectorGraphCanvasEventMousePressedListeners) +
       _sizeOf(_vectorGraphCanvasEventMouseReleasedListeners)
      ) == 0
       )
      _removeMouseListener();
    if (_sizeOf(_vectorGraphCanvasEventMouseReleasedListeners) == 0)
      setListenToMouseReleased(false);
  }

  /**
   * Set the graph structure to the given Graph (i.e. Net) object.
   * @param graph a graph structure
   */
  public void setGraph(Net graph) {
    // Replacing the net does not repaint and does not reset the drag or move flags. The next hit
    // test simply uses the new net.
    _net = graph;
  }

  /**
   * Set all selectors (click, pressed, release) to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouse(boolean flag) {
    // Only the selectors change here. Without a registered adapter, setting them true delivers no
    // events.
    _zListenToMouseClicked = flag;
    _zListenToMousePressed = flag;
    _zListenToMouseReleased = flag;
  }

  /**
   * Set the mouse click selection to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouseClicked(boolean flag) {
    _zListenToMouseClicked = flag;
  }

  /**
   * Set the mouse drag selection to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouseDragged(boolean flag) {
    _zListenToMouseDragged = flag;
  }

  /**
   * Set all mouse motion selectors (drag, moved) to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouseMotion(boolean flag) {
    // Used by _removeMouseMotionListener to switch off both motion kinds together.
    _zListenToMouseDragged = flag;
    _zListenToMouseMoved = flag;
  }

  /**
   * Set the mouse move selection to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouseMoved(boolean flag) {
    _zListenToMouseMoved = flag;
  }

  /**
   * Set the mouse press selection to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMousePressed(boolean flag) {
    _zListenToMousePressed = flag;
  }

  /**
   * Set the mouse release selection to on or off according to the parameter flag.
   * @param flag Mouse selection status.
   */
  public void setListenToMouseReleased(boolean flag) {
    _zListenToMouseReleased = flag;
  }

  /**
   * Set the development debugger verbose level.
   * @param level Verbose level.
   */
  public void setVerbose(int level) {
    // At level 1 or higher, paintComponent logs when no net is set.
    _iVerbose = level;
  }

}

// End of file
