package com.ibm.graph;

import com.ibm.research.util.Throw;

import java.util.Enumeration;

//------------------------------------------------------------------------------
/**
 A <i>Relation</i> is a net in which no two edges relate the same pair of
 vertices in the same way.

 <p><b>Parent</b>:<br>This graph class has as parent graph the {@link
 com.ibm.graph.Net net} class.
 */
public class Relation extends Net {
    //
    private static final String _$strClassName = "Relation";
    //
    private Edge _getEdge(Vertex v1, Vertex v2)
    {
      // Keeps overwriting e, so the last edge the enumeration yields is returned, or null when
      // there is none.
      Edge e = null; // returned if none edge can be found
      for (Enumeration eEdges = enumerateEdges(v1, v2); eEdges.hasMoreElements();)
      {
	e = (Edge)eEdges.nextElement();
      }
      return e;
    }
    private final String _getEdgeMethod(Vertex v1, Vertex v2)
    { return "getEdge(" + v1 + "," + v2 + ")"; }
    //
    //-------------------------- Begin "JAVA API":
    //
    /**
     Constructs an empty relation.
     */
    public Relation() { super(); }
    /**
     Constructs a relation structure with a known capacity.
     @param initialCapacity initial capacity for the graph object structure.
     */
    public Relation(int initialCapacity) { super(initialCapacity); }
    /**
     Returns the edge that relates <tt>v1</tt> and <tt>v2</tt>.
     @param v1 starting vertex to search for.
     @param v2 terminating vertex to search for.
     @return the last edge found relating both vertices, <tt>null</tt> if none
     edge was found or any vertex is <tt>null</tt>.
     @exception IllegalArgumentException if any of the given vertexes are not
     contained in this relation.
     */
    public Edge getEdge(Vertex v1, Vertex v2) throws IllegalArgumentException
    {
      // Null is checked before membership, so a null vertex returns null instead of being reported
      // as missing.
      if (v1==null || v2==null) {
        return null;
      } else if (!contains(v1) || !contains(v2)) {
        Throw.throwIllegalArgumentException(_$strClassName, _getEdgeMethod(v1, v2), "Vertex not in this relation.");
      }
      return _getEdge(v1, v2);
    }
    /**
     Tests for validness of the edge to be inserted into this relation.
     @param e edge to check for.
     @return <tt>true</tt> if this edge is ok, <tt>false</tt> otherwise.
     @see com.ibm.graph.Net#validEdge(Edge)
     */
    protected boolean validEdge(Edge e)
    {
      // The parent's checks must pass before the duplicate rules are applied.
      boolean zGood = super.validEdge(e);
      if (!zGood) return false;
      // No other edge may relate these two vertices in the same direction.
      // It is possible to have undirected & directed edges relating the
      // same vertices, but not undirected & undirected, or directed
      // & directed.
      Vertex vFrom = e.getFromVertex();
      Vertex vTo = e.getToVertex();
      boolean zDirected = e.isDirected();
      Edge o;
      boolean z;
      // Two undirected edges are rejected; a directed and an undirected edge may coexist. Two
      // directed edges conflict only with the same "from" vertex. For example, with A→B present,
      // B→A is accepted and a second A→B is rejected.
      for (Enumeration eEdges=enumerateEdges(vFrom,vTo);eEdges.hasMoreElements();)
      {
	o = (Edge)eEdges.nextElement();
	if ((z=o.isDirected())==false && zDirected==false) // both undirected
	  return false;
	else if (z==true && zDirected==false) // the enumerated edge is directed
	  continue;
	else if (z==false && zDirected==true) // the new edge is being crated directed
	  continue;
	// Both directed: once we know already vFrom and vTo relate to each other,
	// if the direction is opposite, two edges can still relate the same
	// vertices.
	else if (vFrom==o.getFromVertex())
	  return false;
      }
      // Reached only when the parent accepted the edge and no conflict was found, so this is
      // always true.
      return zGood;
    }
}
