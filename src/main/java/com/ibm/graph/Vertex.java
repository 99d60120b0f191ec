package com.ibm.graph;

import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;
import com.ibm.research.util.Set;
import com.ibm.research.util.Util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------------
/**
 A <i>vertex</i> (node) of a {@link Net Net}.  It keeps the ordered list of its
 edges, without duplicates, and the set of the nets that hold it.

 Every enumeration it returns is a snapshot, so the vertex and its nets may be
 changed while it is walked; its element count is kept for
 {@link #getEnumerationSize() getEnumerationSize()}.
 Outgoing and incoming edges are the <i>directed</i> edges leaving and entering
 this vertex; "in a net" means the edges that also belong to that net.
 */
public class Vertex extends GraphDraw {
    //
    private static final String _strClassName = "Vertex";
    //
    private Set _setEdges = new Set();
    /**
     * Kept only by add(Net) and remove(Net); the edge methods never touch it.
     */
    private Set _setNets = new Set();
    /**
     * One count per vertex, overwritten by every enumerating call, so read it before the next
     * call.
     */
    private int _iEnumerationSize = 0;
    //
    private static final int _ALL = 0, _DIRECTED = 1, _UNDIRECTED = 2, _OUTGOING = 3, _INCOMING = 4;
    //
    private boolean _isKind(Edge e, int iKind)
    {
      // _ALL falls to the default and accepts every edge.
      switch (iKind) {
      case _DIRECTED: return e.isDirected();
      case _UNDIRECTED: return e.isUndirected();
      // A directed self-loop is both outgoing and incoming.
      case _OUTGOING: return e.isDirected() && e.getFromVertex()==this;
      case _INCOMING: return e.isDirected() && e.getToVertex()==this;
      default: return true;
      }
    }
    /** The edges of the given kind, in the order of the edge list; all nets when net is null. */
    private Vector _edges(Net net, int iKind)
    {
      Vector v = new Vector();
      for (Enumeration e = _setEdges.elements(); e.hasMoreElements();)
      {
	Edge edge = (Edge)e.nextElement();
	// A null net means every edge of this vertex. The result keeps the order of the edge list.
	if ((net==null || net.contains(edge)) && _isKind(edge, iKind))
	  v.addElement(edge);
      }
      return v;
    }
    /** The other ends of the edges of the given kind, each once. */
    private Vector _neighbors(Net net, int iKind)
    {
      // The Set drops repeats, so two edges to the same vertex give that neighbor once.
      Set set = new Set();
      for (Enumeration e = _edges(net, iKind).elements(); e.hasMoreElements();)
      {
	Edge edge = (Edge)e.nextElement();
	// For a self-loop both ends are this vertex, so the vertex becomes its own neighbor.
	set.add(edge.getFromVertex()==this ? edge.getToVertex() : edge.getFromVertex());
      }
      return set;
    }
    private Enumeration _enumerate(Vector v)
    {
      // Records the count before handing out the enumeration of the snapshot.
      _iEnumerationSize = v.size();
      return v.elements();
    }
    //
    //-------------------------- Begin "JAVA API":
    //
    public Vertex() { super(); }
    /**
     Adds the edge at the end of this vertex's edge list.
     @return <tt>false</tt> if it is <tt>null</tt> or already there.
     */
    public boolean add(Edge edge) { return _setEdges.add(edge); }
    /**
     Inserts the edge at position <tt>index</tt> of this vertex's edge list, the
     positions {@link #getEdge(int) getEdge(int)} reads.
     @return <tt>false</tt> if the index is out of range or the edge is
     <tt>null</tt> or already there.
     */
    public boolean add(Net net, int index, Edge edge)
    {
      // An index equal to the size is allowed and appends. Duplicates are refused, as in
      // add(Edge).
      if (edge==null || index<0 || index>_setEdges.size() || _setEdges.contains(edge))
	return false;
      // Only this vertex's edge list changes; the edge and the net are not updated here.
      _setEdges.insertElementAt(edge, index);
      return true;
    }
    /**
     Adds the net to the set of nets holding this vertex.
     */
    public boolean add(Net net) { return _setNets.add(net); }
    public Set allEdges() { return (Set)_setEdges.clone(); }
    /**
     * Counts edges in every net; a self-loop counts once.
     */
    public int degree() { return _setEdges.size(); }
    public int degree(Net net) { return _edges(net, _ALL).size(); }
    /**
     * Undirected edges are not counted.
     */
    public int degreeIncoming(Net net) { return _edges(net, _INCOMING).size(); }
    /**
     Draws this vertex, as part of the net <tt>net</tt>, through its
     <tt>DrawableVertex</tt>.
     */
    public void draw(Net net, Graphics g)
    {
      // A vertex without a DrawableVertex, or with none at all, draws nothing.
      if (getDrawable() instanceof DrawableVertex)
	((DrawableVertex)getDrawable()).draw(net, this, g);
    }
    /**
     * Like every enumerate method, this sets getEnumerationSize().
     */
    public Enumeration enumerateEdges() { return _enumerate(_edges(null, _ALL)); }
    public Enumeration enumerateEdges(Net net) { return _enumerate(_edges(net, _ALL)); }
    public Enumeration enumerateDirectedEdges(Net net) { return _enumerate(_edges(net, _DIRECTED)); }
    public Enumeration enumerateUndirectedEdges(Net net) { return _enumerate(_edges(net, _UNDIRECTED)); }
    public Enumeration enumerateOutgoingEdges(Net net) { return _enumerate(_edges(net, _OUTGOING)); }
    public Enumeration enumerateIncomingDirectedEdges(Net net) { return _enumerate(_edges(net, _INCOMING)); }
    public Enumeration enumerateNeighbors(Net net) { return _enumerate(_neighbors(net, _ALL)); }
    /**
     * With a null net this takes outgoing neighbors across all nets. The next two methods give the
     * same result for the same net.
     */
    public Enumeration enumerateOutgoingNeighbors() { return _enumerate(_neighbors(null, _OUTGOING)); }
    public Enumeration enumerateOutgoingNeighbors(Net net) { return _enumerate(_neighbors(net, _OUTGOING)); }
    public Enumeration enumerateOutgoingDirectedNeighbors(Net net) { return _enumerate(_neighbors(net, _OUTGOING)); }
    public Enumeration enumerateIncomingNeighbors(Net net) { return _enumerate(_neighbors(net, _INCOMING)); }
    /**
     Returns the edge at position <tt>index</tt> of this vertex's edge list.
     @exception ArrayIndexOutOfBoundsException if there is no such position.
     */
    public Edge getEdge(int index) throws ArrayIndexOutOfBoundsException
    {
      return (Edge)_setEdges.elementAt(index);
    }
    /**
     Returns the element count of the enumeration most recently returned by this vertex.
     */
    public int getEnumerationSize() { return _iEnumerationSize; }
    /**
     Returns the location held under the keys "x" and "y" of the systemdict.
     @exception NotDrawableException if this vertex has no location.
     */
    public Point getLocation() throws NotDrawableException
    {
      // The systemdict holds the location used outside any net.
      return _getLocation(systemdict);
    }
    /**
     Returns the location of this vertex in the net <tt>net</tt>, held in
     {@link #getNetDict(Net) getNetDict(net)}.
     @exception NotDrawableException if this vertex has no location.
     */
    public Point getLocation(Net net) throws NotDrawableException
    {
      return _getLocation(getNetDict(net));
    }
    private Point _getLocation(Dict dict) throws NotDrawableException
    {
      try {
	// A missing key and a value of another type both mean no location.
	return new Point(dict.getInteger("x"), dict.getInteger("y"));
      } catch (KeyMissingException kme) {
	throw new NotDrawableException("[" + _strClassName + ".getLocation()] No location for " + this + ".");
      } catch (ClassCastException cce) {
	throw new NotDrawableException("[" + _strClassName + ".getLocation()] No location for " + this + ".");
      }
    }
    /**
     Gets the dictionary that holds this vertex's location for the net <tt>net</tt>:
     the one stored in the systemdict under the net when it holds a location
     (key "x"), else the systemdict itself.
     @see Edge#getNetDict(Net)
     */
    public Dict getNetDict(Net net)
    {
      // With a null net the systemdict is never searched for a per-net dictionary.
      Object obj = (net==null) ? null : systemdict.get(net);
      // Only "x" is tested: a per-net dictionary with "x" but no "y" is still chosen, and
      // getLocation then throws.
      if (obj instanceof Dict && ((Dict)obj).containsKey("x"))
	return (Dict)obj;
      return systemdict;
    }
    public int getNetCount() { return _setNets.size(); }
    public Dimension getSize() throws NotDrawableException { return getSize(null); }
    /**
     Returns the size of this vertex, drawn for the net <tt>net</tt>, from its
     <tt>DrawableVertex</tt>.
     @exception NotDrawableException if it has none.
     */
    public Dimension getSize(Net net) throws NotDrawableException
    {
      // Also throws when the drawable is null.
      if (!(getDrawable() instanceof DrawableVertex))
	throw new NotDrawableException("[" + _strClassName + ".getSize()] No vertex drawable for " + this + ".");
      return ((DrawableVertex)getDrawable()).getSize(net, this);
    }
    /**
     Tells whether this vertex is flagged as a root.
     @see Net#setRoot(Vertex,boolean)
     */
    public boolean isARoot()
    {
      try {
	// The flag is read from the systemdict under the default key, so it does not differ between
	// nets. A missing key means not a root.
	return systemdict.getBoolean(Net.getKeyRootDefault());
      } catch (KeyMissingException kme) {
	return false;
      }
    }
    /**
     Prints the object's contents, using indentation, to a given print stream.
     @see Edge#print(PrintStream,int)
     */
    public void print(PrintStream out, int iIndent)
    {
      int i = iIndent;
      Util.printlnIndented(out, i, "Vertex: " + toString());
      // Headings are indented two more than the vertex line, and the dictionaries two more than
      // their headings.
      i += 2;
      Util.printlnIndented(out, i, "systemdict:");
      systemdict.print(out, i + 2);
      Util.printlnIndented(out, i, "userdict");
      userdict.print(out, i + 2);
    }
    /**
     Returns the set of vertices reachable from this one along the edges
     (directed edges in their direction only), this vertex included.
     */
    public Set reachable()
    {
      // The set is both result and work list. The bound is re-read each pass, so vertices added
      // later are visited too.
      Set set = new Set();
      set.add(this);
      // Set.add ignores vertices already present, so each vertex is visited once and cycles end
      // the loop.
      for (int i = 0; i < set.size(); i++)
      {
	Vertex v = (Vertex)set.elementAt(i);
	for (Enumeration e = v._setEdges.elements(); e.hasMoreElements();)
	{
	  Edge edge = (Edge)e.nextElement();
	  // An edge leaving v is followed whatever its kind. An edge entering v is followed back only
	  // when it is undirected.
	  if (edge.getFromVertex()==v) set.add(edge.getToVertex());
	  else if (edge.isUndirected()) set.add(edge.getFromVertex());
	}
      }
      return set;
    }
    /**
     * Only the edge list changes; the edge's own ends are not touched.
     */
    public boolean remove(Edge edge) { return _setEdges.removeElement(edge); }
    public boolean remove(Net net) { return _setNets.removeElement(net); }
    /**
     @return this vertex's name in the form Edge.toString() shows it.
     @see Edge#toString()
     */
    public String toString()
    {
      String strName;
      try {
	// A vertex without a name shows as [Vertex ""]; one named "root" shows as [Vertex "root"].
	strName = systemdict.getString(GraphObject.strKeyName);
      } catch (KeyMissingException kme) {
	strName = "";
      }
      return "[Vertex \"" + strName + "\"]";
    }
}
