package com.ibm.graph;

import com.ibm.research.util.Throw;
import com.ibm.research.util.list.EmptyListException;
import com.ibm.research.util.list.InvalidCurrentNodeException;
import com.ibm.research.util.list.List;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class Walk is an alternating sequence of vertices and edges.
 * Edges can be traversed in either direction, with either endpoint
 * used to continue the walk.
 */
public class Walk extends GraphLayout {

  /**
   * Holds the walk as vertex, edge, vertex, ..., vertex, so its size is 0 or odd and both ends are
   * vertices. Every insert below adds an edge together with its far endpoint to keep this shape.
   */
  List         listVerticesAndEdges = new List();

  private static final String _$strClassName = "Walk";
  

  public Walk()
  {
    super();
  }

  /**
   * Construct a walk whose head is the argument, if it is not null.
   */
  public Walk(Vertex vertexHead)
  {
    this();
    // A null argument leaves an empty walk rather than throwing.
    if (vertexHead != null) {
      _setHead(vertexHead);
    }
  }
  
  private void _clear()
  {
    listVerticesAndEdges.clear();
  }




  /**
   * This moves the list cursor to the head before searching. A method that changes the walk must
   * not rely on where the cursor was before this call.
   */
  private boolean _contains(GraphObject pobject)
  {
    try {
      listVerticesAndEdges.gotoHead();
    }
    catch (EmptyListException e) {
      // An empty walk contains nothing, and find is never reached.
      return false;
    }
    try {
      return listVerticesAndEdges.find(pobject);
    }
    catch (InvalidCurrentNodeException e) {
      // we did a gotoHead before hand
      Throw.throwError(
          _$strClassName, _containsMethod(pobject),
          " Unexpected InvalidCurrentNodeException. BUG!?");
      return false;
    }
  }



  // Return string for the calling method.
  private final String _containsMethod(GraphObject pobject)
  { return "contains(" + pobject + ")"; }




  /**
   * @return An enumeration of the walk's edges.
   */
  private Enumeration _enumerateEdges()
  {
    return _vectorEdges().elements();
  }

  
  
  private Enumeration _enumerateVerticesAndEdges()
  {
    return _vectorVerticesAndEdges().elements();
  }


  
  private boolean _insertAfterSingle(Edge pedge)
    throws InvalidCurrentNodeException, EmptyListException
  {
    // With one element the head and tail are the same node. The head and tail checks therefore
    // test the same vertex against both endpoints of the edge.
    listVerticesAndEdges.gotoHead();
    Vertex vertexHead = (Vertex)listVerticesAndEdges.getData();
    listVerticesAndEdges.gotoTail();
    Vertex vertexTail = (Vertex)listVerticesAndEdges.getData();
    Vertex vertexEdgeFrom = pedge.getFromVertex();
    Vertex vertexEdgeTo   = pedge.getToVertex();
    // Whichever endpoint matches the tail, the other endpoint is appended as the new tail. A
    // self-loop matches the first test and appends the same vertex again.
    if (vertexTail == vertexEdgeFrom) {
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeTo);
      return true;
    }
    if (vertexTail == vertexEdgeTo) {
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeFrom);
      return true;
    }
    if (vertexHead == vertexEdgeFrom) {
      // swap head and tail so the matching vertex becomes the tail
      listVerticesAndEdges.gotoHead();
      listVerticesAndEdges.setData(vertexTail);
      listVerticesAndEdges.gotoTail();
      listVerticesAndEdges.setData(vertexHead);
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeTo);
      return true;
    }
    if (vertexHead == vertexEdgeTo) {
      // swap head and tail so the matching vertex becomes the tail
      listVerticesAndEdges.gotoHead();
      listVerticesAndEdges.setData(vertexTail);
      listVerticesAndEdges.gotoTail();
      listVerticesAndEdges.setData(vertexHead);
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeFrom);
      return true;
    }
    return false;
  }


  
  /**
   * @param pedge Edge to insert.
   * @return True iff the edge can be inserted as the tail of this walk.
   */
  private boolean _insertAfterTail(Edge pedge)
    throws InvalidCurrentNodeException, EmptyListException
  {
    // Only the tail vertex is examined. An edge that meets the head but not the tail is rejected
    // here.
    listVerticesAndEdges.gotoTail();
    Vertex vertexTail = (Vertex)listVerticesAndEdges.getData();
    Vertex vertexEdgeFrom = pedge.getFromVertex();
    Vertex vertexEdgeTo   = pedge.getToVertex();
    if (vertexTail == vertexEdgeFrom) {
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeTo);
      return true;
    }
    if (vertexTail == vertexEdgeTo) {
      listVerticesAndEdges.addLast(pedge);
      listVerticesAndEdges.addLast(vertexEdgeFrom);
      return true;
    }
    return false;
  }


  // Return string for the calling method.
  private final String _insertAtTailMethod(Edge pedge)
  { return "[Walk.insertAtTail(" + pedge + ")]"; }



  private boolean _insertBeforeHead(Edge pedge)
    throws InvalidCurrentNodeException, EmptyListException
  {
    listVerticesAndEdges.gotoHead();
    Vertex vertexHead = (Vertex)listVerticesAndEdges.getData(); // head
    Vertex vertexEdgeFrom = pedge.getFromVertex();
    Vertex vertexEdgeTo   = pedge.getToVertex();
    // The to-endpoint is tried first, so an edge a->b meeting head b gives a, edge, b, .... If
    // only its from-endpoint matches, the to-endpoint is prepended, which walks the edge
    // backwards.
    if (vertexHead == vertexEdgeTo) {
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeFrom);
      return true;
    }
    if (vertexHead == vertexEdgeFrom) {
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeTo);
      return true;
    }
    return false;
  }

  

  private boolean _insertBeforeSingle(Edge pedge)
    throws InvalidCurrentNodeException, EmptyListException
  {
    listVerticesAndEdges.gotoHead();
    Vertex vertexHead = (Vertex)listVerticesAndEdges.getData();
    listVerticesAndEdges.gotoTail();
    Vertex vertexTail = (Vertex)listVerticesAndEdges.getData();
    Vertex vertexEdgeFrom = pedge.getFromVertex();
    Vertex vertexEdgeTo   = pedge.getToVertex();
    if (vertexHead == vertexEdgeTo) {
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeFrom);
      return true;
    }
    if (vertexHead == vertexEdgeFrom) {
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeTo);
      return true;
    }
    if (vertexTail == vertexEdgeTo) {
      // swap head and tail so the matching vertex becomes the head
      listVerticesAndEdges.gotoHead();
      listVerticesAndEdges.setData(vertexTail);
      listVerticesAndEdges.gotoTail();
      listVerticesAndEdges.setData(vertexHead);
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeFrom);
      return true;
    }
    if (vertexTail == vertexEdgeFrom) {
      // swap head and tail so the matching vertex becomes the head
      listVerticesAndEdges.gotoHead();
      listVerticesAndEdges.setData(vertexTail);
      listVerticesAndEdges.gotoTail();
      listVerticesAndEdges.setData(vertexHead);
      listVerticesAndEdges.addFirst(pedge);
      listVerticesAndEdges.addFirst(vertexEdgeTo);
      return true;
    }
    return false;
  }


  
  /**
   * Assumed: "pedge" is not null and is a valid edge for a walk.
   */
  private void _insertOnEmpty(Edge pedge)
  {
    // Nodes are pushed in reverse with addFirst, so the list ends up as from, edge, to. The from
    // vertex becomes the head.
    listVerticesAndEdges.addFirst(pedge.getToVertex());
    listVerticesAndEdges.addFirst(pedge);
    listVerticesAndEdges.addFirst(pedge.getFromVertex());
  }



  /**
   * @return True iff the list is empty.
   */
  private boolean _isEmpty() { return listVerticesAndEdges.isEmpty(); }

  
  
  /**
   * The walk is assumed to be empty;
   * No validity checks are made.
   * @param pvertex Vertex to set as the head of this walk.
   */
  private void _setHead(Vertex pvertex) { listVerticesAndEdges.addFirst(pvertex); }



  // Return a string from the calling method.
  private final String _setHeadMethod(Vertex pvertex)
  { return "setHeadMethod(" + pvertex +  ")"; }
  
  

  private Vector _vectorEdges()
  {
    Vector vectorEdges = new Vector();
    Enumeration enumeration = listVerticesAndEdges.enumerateData();
    while (enumeration.hasMoreElements()) {
      Object object = enumeration.nextElement();
      // Edges sit at the odd positions 1, 3, 5, ..., so a walk of size 2n+1 yields n edges.
      if (object instanceof Edge) {
        vectorEdges.addElement(object);
      }
    }
    return vectorEdges;
  }



  private Vector _vectorVerticesAndEdges()
  {
    Vector vectorVerticesAndEdges = new Vector();
    Enumeration enumeration = listVerticesAndEdges.enumerateData();
    while (enumeration.hasMoreElements()) {
      vectorVerticesAndEdges.addElement(enumeration.nextElement());
    }
    return vectorVerticesAndEdges;
  }


  
  /**
   * Clear all edges and vertices, leaving an empty walk.
   */
  public void clear() { _clear(); }





  /**
   * Concatenate a second walk whose head is the tail of this walk.
   * @param  pwalkAdd Walk to concatenate. The argument is unchanged.
   * @throws InvalidEdgeException if concatenation fails, ie if the
   *         arg's head and this walk's tail are different.
   */
  public void concatenate(Walk pwalkAdd)
    throws InvalidEdgeException
  {    
    if (pwalkAdd == null) {
      return;
    }
    if (pwalkAdd.isEmpty()) {
      return;
    }
    // An empty walk accepts any non-empty argument and takes its head first, so the argument's
    // edges are walked in the argument's own direction.
    if (!isEmpty() && (getTail() != pwalkAdd.getHead())) {
      throw new InvalidEdgeException(
                  "[Walk.concatenate(" + pwalkAdd + ")]" +
                  " Tail of this walk and head of that walk are different.");
    }
    if (isEmpty()) {
      _setHead(pwalkAdd.getHead());
    }
    // Then only edges are copied. Each one must meet the current tail, so the argument's edges
    // are appended in its own order.
    Enumeration enumerationInsert = pwalkAdd.enumerateEdges();
    while (enumerationInsert.hasMoreElements()) {
      Edge edgeInsert = (Edge)enumerationInsert.nextElement();
      // If an edge is rejected partway through, the edges already appended stay in this walk.
      insertAtTail(edgeInsert);
    }
  }
  



  /**
   * @param pgraphobject Graph object to test.
   * @throws IllegalArgumentException if "pgraphobject" is null or is not a
   *         vertex or and edge.
   * @return True iff the walk contains the given graph object.
   */
  public boolean contains(GraphObject pgraphobject)
    throws IllegalArgumentException
  {
    if (pgraphobject == null) {
      Throw.throwIllegalArgumentException(
          _$strClassName, _containsMethod(pgraphobject),
          " Null object.");
    }
    if (!((pgraphobject instanceof Vertex) ||
          (pgraphobject instanceof Edge))) {
      Throw.throwIllegalArgumentException(
            _$strClassName, _containsMethod(pgraphobject),
            " Graph-object is not a vertex or edge.");
    }
    return _contains(pgraphobject);
  }




  /**
   * Delete the edge that is the tail of this walk and also its terminal
   * vertex. A walk holding a single vertex is cleared.
   */
  public void deleteTail()
  {
    if (_isEmpty()) {
      return;
    }
    // A lone vertex has no edge to remove with it, so it is cleared. Otherwise the tail vertex and
    // then its edge are removed, which keeps the walk ending at a vertex.
    if (listVerticesAndEdges.size() == 1L) {
      listVerticesAndEdges.clear();
    }
    else {
      try {
        // For size 3, the two deletes leave only the head vertex.
        listVerticesAndEdges.deleteFromEnd();
        listVerticesAndEdges.deleteFromEnd();
      }
      catch (EmptyListException e) { }
    }
  }




  /**
   * @return An enumeration of the walk's edges.
   */
  public Enumeration enumerateEdges()
  {
    return _enumerateEdges();
  }





  /**
   * @return An enumeration of the walk's vertices,
   * excluding the first and last;
   * hence, the vertex at which two edges meet.
   *
   * @see #enumerateVertices
   */
  public Enumeration enumerateInteriorVertices()
  {
    Vector vectorVertices = new Vector();
    boolean bfoundHead = false;
    Enumeration enumeration = listVerticesAndEdges.enumerateData();
    while (enumeration.hasMoreElements()) {
      Object object = enumeration.nextElement();
      if (object instanceof Vertex) {
        // The first vertex is skipped here and the last is removed after the loop. For a walk a,
        // e1, b, e2, c this yields only b; one or two vertices yield nothing.
        if (!bfoundHead) {
          bfoundHead = true;
        }
        else {
          vectorVertices.addElement(object);
        }
      } // if vertex
    }
    // The guard covers walks with at most one vertex, where nothing was collected after the head.
    if (vectorVertices.size() > 0) {
      vectorVertices.removeElementAt(vectorVertices.size()-1);
    }
    return vectorVertices.elements();
  }






  /**
   * @return An enumeration of the walk's vertices in walk order;
   * a vertex visited more than once is listed each time.
   *
   * @see #enumerateInteriorVertices
   */
  public Enumeration enumerateVertices()
  {
    Vector vectorVertices = new Vector();
    Enumeration enumeration = listVerticesAndEdges.enumerateData();
    while (enumeration.hasMoreElements()) {
      Object object = enumeration.nextElement();
      if (object instanceof Vertex) {
        vectorVertices.addElement(object);
      }
    }
    return vectorVertices.elements();
  }




  /**
   * @return An enumeration of both vertices and edges
   * in the order they appear in the walk, from first to last.
   *
   * @see #enumerateEdges
   * @see #enumerateInteriorVertices
   */
  public Enumeration enumerateVerticesAndEdges()
  {
    return _enumerateVerticesAndEdges();
  }




  /**
   * @return The vertex that is the head of this walk, or
   *         null if the walk is empty.
   */
  public Vertex getHead()
  {
    try {
      listVerticesAndEdges.gotoHead();
    }
    catch (EmptyListException e) {
      return null;
    }
    try {
      // The cast relies on the list always starting with a vertex.
      return (Vertex)listVerticesAndEdges.getData();
    }
    catch (InvalidCurrentNodeException e) {
      // we did a gotoHead before hand
      Throw.throwError(
          _$strClassName, "getHead()",
          " Unexpected InvalidCurrentNodeException in walk(" + this + ")." +
          " BUG!?");
      return null;
    }
  }









  /**
   * @return The vertex that is the tail of this walk, or
   *         null if the walk is empty.
   */
  public Vertex getTail()
  {
    try {
      listVerticesAndEdges.gotoTail();
    }
    catch (EmptyListException e) {
      return null;
    }
    try {
      // The cast relies on the list always ending with a vertex.
      return (Vertex)listVerticesAndEdges.getData();
    }
    catch (InvalidCurrentNodeException e) {
      // we did a gotoTail before hand
      Throw.throwError(
          _$strClassName, "getTail()",
          " Unexpected InvalidCurrentNodeException in walk(" + this + ")." +
          " BUG!?");
      return null;
    }
  }






  /**
   * Insert an edge at the head of this walk.
   * Also inserts the new edge's
   * other endpoint as the head of the walk.
   *
   * @param pedge Edge to insert.
   * @throws InvalidEdgeException If the argument edge is not valid.
   */
  public void insertAtHead(Edge pedge)
    throws InvalidEdgeException
  {
    if (pedge == null) {
      return;
    }
    try {
      // The null check above returns quietly, so this throws only for edges a subclass rejects.
      if (isInvalid(pedge)) {
        throw new InvalidEdgeException();
      }
      else if (listVerticesAndEdges.size() == 0L) {
        _insertOnEmpty(pedge);
      }
      else if (listVerticesAndEdges.size() == 1L) {
        if (!_insertBeforeSingle(pedge)) {
          throw new InvalidEdgeException();
        }
      }
      else {
        if (!_insertBeforeHead(pedge)) {
          throw new InvalidEdgeException();
        }
      }
      // Leaves the list cursor on the newly inserted edge, the second node. Methods that read the
      // cursor, such as contains, move it again first.
      listVerticesAndEdges.gotoHead();
      listVerticesAndEdges.next();
    }
    catch (InvalidCurrentNodeException e) { } // cannot happen
    catch (EmptyListException e) { }          // cannot happen
  }





  /**
   * Insert an edge at the tail of this walk,
   * and its other endpoint as the tail of the walk.
   *
   * @param pedge Edge to insert.
   * @throws InvalidEdgeException if the edge is invalid or does not
   *         meet the tail of this walk.
   */
  public void insertAtTail(Edge pedge)
    throws InvalidEdgeException
  {
    // Tracing is printed only when the verbosity level is at least 1. The closing brace is not
    // printed when an exception is thrown.
    if ($iVerboseMethod >= 1) {
      System.out.println(_insertAtTailMethod(pedge) + "{");
    }
    try {
      // A null edge is ignored rather than rejected. isInvalid still treats null as invalid for
      // subclasses that call it directly.
      if (pedge == null) {
        return;
      }
      else if (isInvalid(pedge)) {
        throw new InvalidEdgeException(_insertAtTailMethod(pedge) +
                                       " Invalid edge.");
      }
      else if (listVerticesAndEdges.size() == 0L) {
        _insertOnEmpty(pedge);
      }
      else if (listVerticesAndEdges.size() == 1L) {
        if (!_insertAfterSingle(pedge)) {
          throw new InvalidEdgeException(_insertAtTailMethod(pedge) +
                                         " Insertion as head failed.");
        }
      }
      else {
        if (!_insertAfterTail(pedge)) {
          throw new InvalidEdgeException(_insertAtTailMethod(pedge) +
                                         " Tail insertion failed.");
        }
      }
      // Leaves the list cursor on the new edge, just before the new tail vertex.
      listVerticesAndEdges.gotoTail();
      listVerticesAndEdges.previous();
    }
    catch (InvalidCurrentNodeException e) { } // cannot happen
    catch (EmptyListException e) { }          // cannot happen
    if ($iVerboseMethod >= 1) {
      System.out.println(_insertAtTailMethod(pedge) + "}");
    }
  }

  
  
  /**
   * @return True iff the walk is empty.
   */
  public boolean isEmpty() { return _isEmpty(); }
  
  
  
  /**
   * Override this method if invalid edges need to be excluded.
   * By default an edge is invalid only if it is null.
   *
   * @param  pedge Edge to check for validity.
   * @return True iff the edge is invalid; that is, if it cannot
   *         be part of a walk.
   */
  protected boolean isInvalid(Edge pedge)
  {
    if (pedge == null) {
      return true;
    }
    return false;
  }






  /**
   * Reverse this walk.
   */
  public void reverse()
  {
    // Copies the elements first because the list is cleared before the reversed order is rebuilt.
    // Reversing keeps the walk alternating, and the old tail becomes the head.
    Vector vector = _vectorVerticesAndEdges();
    listVerticesAndEdges.clear();
    for (int i=vector.size() - 1; i>=0; i--) {
      GraphObject gobject = (GraphObject)vector.elementAt(i);
      listVerticesAndEdges.addLast(gobject);
    }
  }




  /**
   * Set the head of this walk while the walk is still empty.
   *
   * @param  pvertexHead Vertex to set as the head of this walk.
   * @throws IllegalArgumentException if the walk is not empty.
   */
  public void setHead(Vertex pvertexHead)
    throws IllegalArgumentException
  {
    // A null head is ignored, so an empty walk stays empty.
    if (pvertexHead == null) {
      return;
    }
    // Setting a head on a non-empty walk would break the alternating shape, so this throws
    // instead.
    if (!_isEmpty()) {
      Throw.throwIllegalArgumentException(
          _$strClassName, _setHeadMethod(pvertexHead),
          " Walk is not empty.");
    }
    _setHead(pvertexHead);
  }








  /**
   * Prints one object per line in walk order. An empty walk prints a placeholder line instead, so
   * the result is never empty.
   */
  public String toString()
  {
    StringBuffer strbufferWalk = new StringBuffer();
    Enumeration enumeration = _enumerateVerticesAndEdges();
    while (enumeration.hasMoreElements()) {
      GraphObject gobject = (GraphObject)enumeration.nextElement();
      strbufferWalk.append(gobject.toString());
      strbufferWalk.append("\n");
    }
    if (strbufferWalk.length() == 0) {
      strbufferWalk.append("[empty walk]\n");
    }
    return strbufferWalk.toString();
  }





} // end class Walk

// end file Walk.java
