package com.ibm.graph;

import com.ibm.graph.draw.Draw2EdgeParabolaDirectedArrowThenText;
import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;
import com.ibm.research.util.Set;
import com.ibm.research.util.Throw;
import com.ibm.research.util.Util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

//------------------------------------------------------------------------------
/**
 An <i>edge</i> of a {@link Net Net} in this graph framework is analogous to a
 connection between two nodes (vertices).  It joins two {@link Vertex vertex}
 objects in the graph framework.  It is used only to define a connection
 between two vertices and bear modeling data for the connection itself.

 It can be either directed or non-directed.  The default is undirected.
 */
public class Edge extends GraphDraw implements Serializable {
    //
    private static final String _strClassName = "Edge";
    //
    private Vertex _vertexFrom = null;
    /**
     * Ends are compared by identity (==) in contains, getOtherVertex, isLink and isLoop, never
     * with equals.
     */
    private Vertex _vertexTo = null;
    /**
     * Holds each net at most once, because add() rejects null and duplicates.
     */
    private Set setNets = new Set();
    /**
     * false means undirected. Only this flag decides direction; the order of the ends is kept
     * either way.
     */
    private boolean zIsDirected = false;
    //
    private String _setFromVertexMethod(Vertex v)
    { return "setFromVertex(" + v + ")"; }
    private String _setToVertexMethod(Vertex v)
    { return "setToVertex(" + v + ")"; }
    //
    private Enumeration _enumerateNets() { return setNets.elements(); }
    //
    //-------------------------- Begin "JAVA API":
    //
    /**
     Constructs an <b><tt>Edge</tt></b> object with the specified vertices as
     from and to boundaries.  The edge is created to be undirected (non-directed)
     to be directed, use the method {@link #directed() directed()}.
     @param from the <i>from</i> vertex
     @param to the <i>to</i> vertex
     */
    public Edge(Vertex from, Vertex to) {
	// Only the fields are set here. Neither vertex gets this edge added to its edges;
	// setFromVertex and setToVertex do that.
	_vertexFrom = from;
	_vertexTo = to;
	zIsDirected = false; // default is "undirected" edge!
    }
    /**
     Constructs an <b><tt>Edge</tt></b> object with the specified vertices as
     from and to boundaries.
     @param from the <i>from</i> vertex
     @param to the <i>to</i> vertex
     @param zDirected the direction of the edge.
     @see #directed()
     @see #undirected()
     @see #isDirected()
     */
    public Edge(Vertex from, Vertex to, boolean zDirected) {
	// Takes the undirected default from the two-argument constructor, then overrides it.
	this(from, to);
	zIsDirected = zDirected;
    }
    /**
     Adds the net <tt>n</tt> to this edge's net-set.
     @param n net to be added.
     @return <tt>true</tt> if the net was added, <tt>false</tt> if it is
     <tt>null</tt> or already in the net-set.
     @see #remove(Net)
     */
    boolean add(Net n)
    {
      if (n==null)
	return false;
      if (setNets.contains(n))
	return false;
      setNets.addElement(n);
      return true;
    }
    /**
     Tells whether <tt>vertex</tt> is one of the two ends of this edge.
     @param vertex the vertex to test.
     @return <tt>true</tt> if <tt>vertex</tt> is the <i>from</i> or the
     <i>to</i> vertex of this edge, <tt>false</tt> otherwise.
     @see #getFromVertex()
     @see #getToVertex()
     */
    public boolean contains(Vertex vertex) {
      // Identity test. After delete() both ends are null, so contains(null) is then true.
      if (vertex==_vertexFrom || vertex==_vertexTo) 
	return true;
      return false;
    }
    /**
     Deletes this edge: removes it from both of its vertices and from every
     net containing it.
     @return <tt>true</tt> if every net removed the edge successfully,
     <tt>false</tt> otherwise.
     @see #enumerateNets()
     */
    public boolean delete()
    {
      // Starts true and is AND-ed with every net's removeEdge result. One failing net makes the
      // whole result false, but the other nets are still processed.
      boolean zReturnValue = true;
      Vertex vFrom = getFromVertex();
      Vertex vTo = getToVertex();
      // Repeats until the edge and both vertex locks are held at the same time. Any partial set is
      // released before waiting, so none is held while this thread sleeps.
      while(true)
	{
	  /* Collecting locks: */
	  boolean zEdgeLock = acquireLock();
	  boolean zV1Lock = vFrom.acquireLock();
	  // A loop's "to" end is its "from" end, whose lock is already held.
	  boolean zV2Lock = vTo.acquireLock(vTo == vFrom && zV1Lock);
	  if (!zEdgeLock || !zV1Lock || !zV2Lock)
	    {
	      if (zV1Lock) vFrom.releaseLock();
	      if (zV2Lock) vTo.releaseLock();
	      if (zEdgeLock) releaseLock();
	      try{
		// wait needs the monitor of the object waited on.
		if (zV1Lock) synchronized(vFrom) { vFrom.wait($iLockWaitTimeout); }
		else if (zV2Lock) synchronized(vTo) { vTo.wait($iLockWaitTimeout); }
		else if (zEdgeLock) synchronized(this) { wait($iLockWaitTimeout); }
	      } catch (InterruptedException ie) {
		System.out.println("[Edge.delete()] Lock wait timed out (" + $iLockWaitTimeout + ").");
	      }
	    }
	  else
	    {
	      /* Now, the edge and vertexes have locks:*/
	      synchronized(this) {
		 // Monitors are always taken in the order edge, "from" vertex, "to" vertex.
		 synchronized(vFrom) {
		   synchronized(vTo) {
		     // The vertices drop the edge while the fields still point at them. The fields are
		     // nulled only afterwards.
		     vFrom.remove(this);
		     vTo.remove(this);
		     _vertexFrom = null;
		     _vertexTo = null;
		   }
		 }
	      }
	      // The vertex locks are released here, but the edge lock stays held through the whole net
	      // pass below.
	      vFrom.releaseLock();
	      vTo.releaseLock();
	      /* Removing the edge from the nets now: */
	      Enumeration eNets = _enumerateNets();
	      while(eNets.hasMoreElements())
		{
		  /* Collecting edge lock and net lock: */
		  Net net = (Net)eNets.nextElement();
		  while(true)
		    {
		      // The first time round, zEdgeLock is still true from above, so the held edge lock is
		      // accepted instead of being acquired again. acquireLock() would refuse a flag that
		      // is already set.
		      zEdgeLock = acquireLock(zEdgeLock);
		      boolean zNetLock = net.acquireLock();
		      if (!zNetLock || !zEdgeLock)
			{
			  /* Lock acquiring failed, try again. */
			  if (zNetLock) net.releaseLock();
			  if (zEdgeLock) releaseLock();
			  try{
			    if (zNetLock) synchronized(net) { net.wait($iLockWaitTimeout); }
			    else if (zEdgeLock) synchronized(this) { wait($iLockWaitTimeout); }
			  } catch (InterruptedException ie) {
			    System.out.println("[Edge.delete()] Lock wait timed out (" + $iLockWaitTimeout + ").");
			  }
			  // The edge lock was released above, so the next round must take it afresh.
			  zEdgeLock = false; // will collect edge and net lock again.
			  continue;
			}
		      /* Now, net and edge lock ok: */
		      synchronized(net) {
			zReturnValue &= net.removeEdge(this);
		      }
		      // Only the net lock is released. The edge lock carries over to the next net.
		      net.releaseLock();
		      break;
		    } // net lock while loop.
		} // net enumeration while loop.
	      // From here on, getNetCount, add, getNet and the other net-set methods on this edge
	      // throw NullPointerException.
	      setNets = null;
	      // The edge lock is released last, after every net has been handled.
	      releaseLock();
	      return zReturnValue;
	    }
	} // edge and vertex locks while loop.
    }
    /**
     Makes this edge directed.
     @see #undirected()
     */
    public void directed()
    {
      // The ends are not swapped. Use flipDirection for that.
      zIsDirected = true;
    }
    /**
     Draws this edge, as part of the net <tt>net</tt>, through its
     <tt>DrawableEdge</tt>.
     */
    public void draw(Net net, Graphics g)
    {
      if (getDrawable() instanceof DrawableEdge)
	((DrawableEdge)getDrawable()).draw(net, this, g);
    }
    /**
     Returns an enumeration of the nets to which this edge belongs.
     In other words, returns an enumeration of the nets containing this edge.
     @return enumeration of the nets containing this <tt>edge</tt>.
     */
    public Enumeration enumerateNets()
    {
      return _enumerateNets();
    }
    /**
     Finalizer for this class. Overrides the finalize() method of
     <tt>java.lang.Object</tt>.
     @see java.lang.Object#finalize
     */
    protected void finalize()
    {}
    /**
     Flips the direction of the edge.
     Swaps the direction of the edge.
     @see com.ibm.graph.Edge
     */
    public void flipDirection()
    {
      /* Swap vertex 'from' and 'to': */
      // Swaps the two ends and leaves the direction flag unchanged. Both vertices stay ends, so
      // their edge sets need no update.
      Vertex dummy = _vertexFrom;
      _vertexFrom = _vertexTo;
      _vertexTo = dummy;
    }
    /**
     Returns the <tt>from</tt> boundary of this edge, an instance of <b><tt>Vertex
     </tt></b>.
     @return the from vertex of this edge.
     @see #getToVertex()
     @see #getOtherVertex(Vertex)
     */    
    public Vertex getFromVertex()
    {
      return _vertexFrom;
    }
    /**
     Returns the size of the label that this edge's drawable draws for the net
     <tt>net</tt>: the text of a <tt>Draw2EdgeParabolaDirectedArrowThenText</tt>.
     @exception NotDrawableException if its drawable draws no label.
     */
    public Dimension getLabelSize(Net net) throws NotDrawableException
    {
      if (getDrawable() instanceof Draw2EdgeParabolaDirectedArrowThenText)
	return ((Draw2EdgeParabolaDirectedArrowThenText)getDrawable()).getDrawText().getSize();
      throw new NotDrawableException("[Edge.getLabelSize(Net)] No label drawn for " + this + ".");
    }
    /**
     Returns a net (instance of net) to which this edge belongs.
     @return net to which edge belongs. <tt>null</tt> if no net to which this
     edge belongs can be found.
     @see #getNet(int)
     @see #enumerateNets()
     @see com.ibm.graph.GraphObject#getWarningLevel()
     */
    public Net getNet()
    {
      Net newNet = null;
      try {
	// An empty net-set makes firstElement throw. The result is then null, with a warning printed
	// only under WARNING_ON.
	newNet = (Net)/* NoSuchElementException */setNets.firstElement();
      } catch (NoSuchElementException ee) {
	if (getWarningLevel()==WARNING_ON) {
	  System.out.println("[Edge.getNet()] This edge does not belong to any net.");
	  System.out.println("	for edge: " + this);
	}
      }
      return newNet;
    }
    /**
     Returns an indexed net (instance of net) to which this edge belongs.
     @param index of 'searched' net to which this edge belongs.
     @return net to which edge belongs. <tt>null</tt> if no net to which this
     edge belongs can be found with specified index or index out of bounds.
     @see #enumerateNets()
     @see #getNet()
     @see #getNetCount()
     @see com.ibm.graph.GraphObject#getWarningLevel()
     */
    public Net getNet(int index)
    {
      Net newNet = null;
      try {
	// An index outside 0..size-1 gives null. For example, with 2 nets getNet(2) returns null.
	newNet = (Net)setNets.get(index);
      } catch (ArrayIndexOutOfBoundsException e) {
	if (getWarningLevel()==WARNING_ON) {
	  System.out.println("[Edge.getNet(" + index + ")] Index out of bounds.  Only " + setNets.size() + " nets available.");
	  System.out.println("	for edge: " + this);
	}
      }
      return newNet;
    }
    /**
     Returns the total number of nets to which this edge belongs.
     @return number of nets to which this edge belongs.
     @see #getNet()
     @see #getNet(int)
     */
    public int getNetCount()
    {
      return setNets.size();
    }
    /**
     Gets the dictionary stored in this edge's systemdict for the net
     <tt>n</tt>.  Returns the systemdict itself in case no such dictionary
     can be found.
     */
    public Dict getNetDict(Net n)
    {
      if (n!=null)
      {
	try
	{
	  // Per-net dictionaries are stored in systemdict keyed by the Net object. A stored value that
	  // is not a Dict is ignored, and systemdict is returned instead.
	  if (systemdict.containsKey(n))
	    return (Dict)systemdict.get(n);
	} catch (ClassCastException cce) {/* nop */}
      }
      // invalid net, it returns the default dictionary:
      return systemdict;
    }
    /**
     Gets the dictionary associated with <tt>Net</tt> <tt>n</tt>. If there's no
     dictionary available for the given net, this method returns null when
     <tt>zDefault</tt> is <tt>true</tt> and the systemdict otherwise.
     @param n <i>net</i> for which a dictionary must be returned.
     @return dictionary associated with net <tt>n</tt> in this edge, if any.
    */
    public Dict getNetDict(Net n, boolean zDefault)
    {
      // zDefault true gives null when nothing is stored for n. zDefault false falls back to
      // systemdict.
      Dict d = null;
      try
      {
	d = (Dict)systemdict.get(n);
      } catch (ClassCastException cce) {/* nop */
      } catch (NullPointerException e) {
	// A null net yields null whatever zDefault is.
	if (n==null) return null;
	if (n.systemdict==null) return null;
      }
      // A value that is not a Dict also leaves d null and ends up here.
      if (d==null && !zDefault)
	return systemdict;
      return d;
    }
    /**
     Returns the vertex on which this edge is linked besides the given <tt>vertex
     </tt>, i.e. the vertex at the <i>other end of the edge</i>.
     @param vertex the vertex that is at <i>"one end"</i> of the edge, this
     method will return the vertex which is at <i>"the other end"</i> of the edge.
     @return the <i>other vertex</i> of this edge.
     @see #contains(Vertex)
     @see #getFromVertex()
     @see #getToVertex()
     @exception VertexMissingException when this edge doesn't contain the given
     vertex <tt>vertex</tt>
     */
    public Vertex getOtherVertex(Vertex vertex) throws VertexMissingException
    {
      // For a loop edge both ends match, so the same vertex comes back.
      if (vertex==_vertexFrom) return _vertexTo;
      else if (vertex==_vertexTo) return _vertexFrom;
      // Any vertex that is neither end, null included while the ends are set, gets this exception.
      throw new VertexMissingException("?![[" + this + "]Edge.otherVertex(" + vertex + ")]");
    }
    /**
     Returns the <tt>to</tt> boundary of this edge, an instance of <b><tt>Vertex
     </tt></b>.
     @return instance of vertex on which this edge is directed to.
     @see #getFromVertex()
     @see #getOtherVertex(Vertex)
     */    
    public Vertex getToVertex()
    {
      return _vertexTo;
    }
    /**
     Tells whether this edge is a bridge of the given <tt>Net</tt> <tt>
     graph</tt>, i.e. whether removing it leaves the net disconnected.
     @param graph net to consider.
     @return <tt>true</tt> if this edge is a bridge, <tt>false</tt> otherwise.
     @see com.ibm.graph.Edge
     */
    public boolean isBridge(Net graph)
    {
      // if this edge doesn't belong to graph, it cannot be bridging it!
      try
      {
	// After delete() setNets is null; the NullPointerException is taken to mean "not a bridge".
	if (!setNets.contains(graph))
	  return false;
      } catch (NullPointerException e) {
	return false;
      }
      // it does belong, so let's suppress this edge and get them islands:
      boolean zConnected = false;
      // The edge is taken out of graph only for the connectivity test and is added back before
      // returning.
      graph.remove(this); // Net.remove(Edge)
      zConnected = graph.isConnected();
      graph.add(this);
      return !zConnected;
    }
    /**
     Tells whether this edge is directed.
     @return <tt>true</tt> if it is <b><tt>directed</tt></b>, <tt>false</tt>
     otherwise.
     @see #directed()
     @see #undirected()
     */
    public boolean isDirected()
    {
      return zIsDirected;
    }
    /**
     Tells whether this edge is a <i>link </i> , where <tt>getFromVertex()!=
     getToVertex()</tt>.
     @return <tt>true</tt> if this edge is a <i>link</i>, <tt>false</tt> otherwise.
     @see #isLoop()
     */
    public boolean isLink()
    {
      return getFromVertex()!=getToVertex();
    }
    /**
     Tells whether this edge is a <i>loop</i>, where <tt>getFromVertex()==
     getToVertex()</tt>.
     @return <tt>true</tt> if this edge is a <i>loop</i>, <tt>false</tt>
     otherwise.
     @see #isLink()
     */
    public boolean isLoop()
    {
      return getFromVertex()==getToVertex();
    }
    /**
     Tells whether this edge is undirected.
     @return <tt>true</tt> if it is <b><tt>undirected</tt></b>,
     <tt>false</tt> otherwise.
     @see #isDirected()
     */
    public boolean isUndirected()
    {
      return !zIsDirected;
    }
    /**
     Moves this edge from net <tt>oldNet</tt> to net <tt>newNet</tt>.
     Driver method.
     @return true if the move was actually emmited.
     */
    boolean move(Net oldNet, Net newNet)
    {
      // The new net is added first. If the old one cannot be removed, the new one is taken out
      // again, so a failed move leaves the net-set as it was.
      if (!add(newNet))
	return false;
      if (!remove(oldNet))
      {
	if (!remove(newNet))
	  Throw.throwError(_strClassName, "move(Net,Net)", "Could not remove a just " +
			 "added net from this edge's net-set. BUG?!");
	return false;
      }
      return true;
    }
    /**
     Prints the object's contents, using indentation, to a given print stream.
     @param out the print stream where the object must be written.
     @param iIndent the current indentation level of this object, in relation
     with previous objects (siblings, parents, ancestors, etc.).  Starts with 0
     (normally).
     @see java.io.PrintStream
     */
    public void print(PrintStream out, int iIndent)
    {
      // Each nesting level adds 2 spaces. With iIndent 0: the header is at 0, "systemdict:" at 2,
      // its entries at 4, "userdict" at 2, its entries at 4.
      int i = iIndent;
      Util.printlnIndented(out, i, "Edge: " + toString());
      i += 2;
      Util.printlnIndented(out, i, "systemdict:");
      i += 2;
      super.systemdict.print(out, i);
      i -= 2;
      Util.printlnIndented(out, i, "userdict");
      i += 2;
      super.userdict.print(out, i);
    }
    /**
     Removes the net <tt>n</tt> from this edge's net-set in formation.  Returns
     the result from the removal operation with java.util.Vector removeElement().
     @param n net to be removed.
     @return <tt>true</tt> if net was in the array and was removed successfully,
     <tt>false</tt> otherwise.
     @see #add(Net)
     */
    boolean remove(Net n)
    {
      // Same behaviour as removeNet(Net).
      if (n==null)
	return false;
      return setNets.removeElement(n);
    }
    /**
     Removes the net <tt>n</tt> from this edge's net-set in formation.  Returns
     the result from the removal operation with java.util.Vector removeElement().
     @param n net to be removed.
     @return <tt>true</tt> if net was removed successfully, <tt>false</tt>
     otherwise.
     @see #add(Net)
     */
    boolean removeNet(Net n)
    {
      if (n==null)
	return false;
      return setNets.removeElement(n);
    }
    /**
     Sets the <tt>from</tt> boundary (vertex) of this edge to be the specified
     <tt>v</tt> vertex and makes the vertex which previously was the source vertex
     of this edge no more the source vertex.  The <tt>v</tt>'s edges now must also
     contain this edge.
     @param v vertex on which this edge is directed <i>from</i>.
     @see #setToVertex(Vertex)
     */
    public void setFromVertex(Vertex v) throws EdgeSharedException
    {
      // A null vertex is ignored without any error.
      if (v==null)
	return;
      // Ends can only be changed while the edge belongs to at most one net.
      if (setNets.size()>1)
	throw new EdgeSharedException("[Edge." + _setFromVertexMethod(v) + "] This " +
				      "edge is shared by "+setNets.size()+" nets.");
      // For a loop edge the old "from" vertex is also the "to" end and must keep listing this
      // edge.
      if (_vertexFrom!=_vertexTo) /* don't remove ToVertex twice! */
      {
	if (!_vertexFrom.remove(this))
	  Throw.throwError(_strClassName, _setFromVertexMethod(v), " Could not remove " +
			 "the \"from\" vertex of the edge (" + this + "). BUG!?");
      }
      // If v is already the "to" end, it already lists this edge.
      if (v!=_vertexTo) /* don't add to ToVertex twice! */
      {
	if (!v.add(this))
	  Throw.throwError(_strClassName, _setFromVertexMethod(v), " Could not add the " +
	      "vertex as the \"from\" vertex of the edge (" + this + "). " +
	      "BUG!?");
      }
      // The field is assigned last, so the checks above compare against the old ends.
      _vertexFrom = v;
    }
    /**
     Sets the <tt>to</tt> boundary (vertex) of this edge to be the specified
     <tt>v</tt> vertex and makes the vertex which previously was the 'to' vertex
     of this edge no more the 'to' vertex.  The <tt>v</tt>'s edges now must also
     contain this edge.
     @param v vertex on which this edge is directed <i>to</i>.
     @see #setFromVertex(Vertex)
     */
    public void setToVertex(Vertex v) throws EdgeSharedException
    {
      // A null vertex is ignored without any error.
      if (v==null)
	return;
      if (setNets.size()>1)
	throw new EdgeSharedException("[Edge." + _setToVertexMethod(v) + "] This " +
				      "edge is shared by "+setNets.size()+" nets.");
      // For a loop edge the old "to" vertex is also the "from" end and must keep listing this
      // edge.
      if (_vertexTo!=_vertexFrom) /* don't remove FromVertex twice! */
      {
	if (!_vertexTo.remove(this))
	  Throw.throwError(_strClassName, _setToVertexMethod(v), " Could not remove " +
			 "the \"to\" vertex of the edge (" + this + "). BUG!?");
      }
      // If v is already the "from" end, it already lists this edge.
      if (v!=_vertexFrom) /* don't add to FromVertex twice! */
      {
	if (!v.add(this))
	  Throw.throwError(_strClassName, _setToVertexMethod(v), ( " Could not add " +
	      "the vertex as the \"to\" vertex of the edge (" + this + "). " +
	      "BUG!?"));
      }
      // The field is assigned last, so the checks above compare against the old ends.
      _vertexTo = v;
    }
    /**
     Overrides toString() method of java.lang.<b><tt>Object</tt></b>.
     @return string representing this edge's name surrounded by the vertices'
     textual representation.
     @see java.lang.Object#toString
     @see com.ibm.graph.Vertex#toString
     */
    public String toString()
    {
      String strName = "";
      try {
	// A missing name key gives an empty name here, unlike getName(), which falls back to the class
	// name.
	strName = systemdict.getString(GraphObject.strKeyName);
      } catch (KeyMissingException kme) {
	strName = "";
      }
      try
      {
	// A directed edge prints as "from A to B"; an undirected one as "A and B".
	return isDirected() ? "[Edge \"" + strName + "\" from " +
	      _vertexFrom.toString() + " to " + _vertexTo.toString() + "]" :
	      "[Edge \"" + strName + "\" " + _vertexFrom.toString() +
							" and " +
				    _vertexTo.toString() + "]";
      } catch (NullPointerException NPE) {
	// A null end, as after delete(), reports to System.err and yields the empty string.
	if (_vertexFrom==null) {
	  System.err.println("[Edge.toString()] Vertex \"from\" is null. BUG!?");
	}
	if (_vertexTo==null) {
	  System.err.println("[Edge.toString()] Vertex \"to\" is null. BUG!?");
	}
	return "";
      }
    }
    /**
     Makes this edge undirected (non-directed).
     @see #directed()
     */
    public void undirected()
    {
      zIsDirected = false;
    }
}
