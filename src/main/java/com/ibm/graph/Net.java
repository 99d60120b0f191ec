package com.ibm.graph;

import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;
import com.ibm.research.util.Set;
import com.ibm.research.util.Util;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A graph is a collection of vertices and a list of edges.
 * Graphs can contain many connected components.
 * The set of vertices of a graph cannot contain duplicates, and neither can the list of edges.
 */
public class Net extends GraphLayout implements Cloneable {

	// Exception messages
	static String	X_NULL_VERTEX			= "Null vertex.";
	static String	X_VERTEX_NOT_IN_NET		= "Vertex not in net.";

	/**
	 * This is a static default shared by every net. setKeyRootDefault replaces it for all
	 * instances at once.
	 */
	static String	_strKeyRootDefault		= "!!vRoot";

	private static final String _strClassName			= "Net";

	/**
	 * Holds the element count of the enumeration most recently built by this net.
	 * getEnumerationSize reports it. Because it is a single field, any later enumeration call
	 * overwrites it, including calls made internally by other methods.
	 */
	private int 				_iEnumerationSize		= 0;

	/**
	 * When null, _getKeyRoot falls back to the shared static default key.
	 */
	private String				_strKeyRoot				= null;

	private Set				setVertices;	// Elements are Vertex objects
	private Set				setEdges;	// Elements are Edge objects

/**
 * Create a graph.
 * The graph is initialized to have no vertices or edges.
 */
public Net() {
	super();

	setVertices = new Set();
	setEdges = new Set();
}

	/**
	 * Creates num_vertices fresh vertices with no edges. A zero or negative count leaves the net
	 * empty.
	 */
	public Net(int num_vertices) {
		this();
		for(int i=0;i<num_vertices;i++) {
			add(new Vertex());
		}
	}

/**
 * Rejects duplicates before consulting validEdge, so subclasses only judge edges that are new to
 * this net. The edge is placed in setEdges before its ends are added, so the vertex sets end up
 * holding both ends even if they were absent before.
 */
private boolean _add(Edge edge) {
	if (setEdges.contains(edge))
	{
		System.out.println("\tSet contains edge.");
		return false;	// Edges in graphs cannot be duplicated.
	}

	// The default validEdge also rejects edges already present. Overrides may refuse further
	// edges, and a refused edge leaves the net unchanged.
	if (!validEdge(edge))	// Subclasses may restrict which edges are valid.
	{
		return false;
	}

	setEdges.add(edge);
	// This links the edge and its end vertices to each other and to this net. The later _add calls
	// only register the vertices in setVertices.
	_addEdge(edge);

	// Adding an edge also adds its ends to the graph.
	_add(edge.getFromVertex());
	_add(edge.getToVertex());
	return true;
}

/**
 * Returns false for a vertex already present. That keeps the vertex set free of duplicates and
 * prevents a second back reference to this net.
 */
private boolean _add(Vertex vertex)
{
	if (setVertices.contains(vertex))
	{
		return false;
	}

	setVertices.addElement(vertex);
	// This is the vertex's back reference to this net. remove(Vertex) undoes it with
	// vertex.remove(this).
	vertex.add(this);
	return true;
}

/**
 * For internal use only!!!
 * This method updates the incidence relationship of the specified edge.
 * It also updates the ends (vertices) of the edge
 */
private void _addEdge(Edge edge)
{
	// The edge records this net first. A null end then raises NullPointerException after the edge
	// already references this net, while setEdges was updated by the caller.
	edge.add(this);	// Adding 'this' graph to the edge's list of graphs

	try
	{
		edge.getFromVertex().add(edge);	// Adding edge to the from vertex's list of edges
		edge.getToVertex().add(edge);	// Adding edge to the to vertex's list of edges
	}
	catch(NullPointerException e)
	{
		if (edge.getFromVertex()==null)
		{
			System
			.err.println("[Net._addEdge(Edge)] Null \"from\" vertex.");
		}
		if (edge.getToVertex()==null)
		{
			System
			.err.println("[Net._addEdge(Edge)] Null \"to\" vertex.");
		}
		// Rethrows the same exception after reporting which end was null, so callers still see the
		// failure.
		throw (NullPointerException)e.fillInStackTrace();
	}
}

/**
 * The index starts at size and is decremented before each read. For a vector of three, the reads
 * are at 2, 1, 0, and then hasMoreElements is false. The vector is read live, so removing the
 * element just returned does not shift the ones still to come.
 */
private Enumeration _elementsReversed(final Vector vector)
{
	// Walks the vector from its last element to its first.
	return new Enumeration()
	{
		private int index = vector.size();

		public boolean hasMoreElements()
		{
			return index>0;
		}

		public Object nextElement()
		{
			if	(index<=0)
			{
				throw new NoSuchElementException();
			}
			return vector.elementAt(--index);
		}
	};
}

/**
 * Splits the net into components. It repeatedly runs an undirected breadth first traversal from
 * the first unvisited vertex and copies the visited vertices and their edges into a new net.
 * allVertices returns a clone, so striking visited vertices off that list never alters this net.
 * The loop ends once every vertex belongs to some component.
 */
private Enumeration _enumerateConnectedComponents() {
	Vector	vectorComponents = new Vector();

	Vector	vectorUnvisitedVertices = allVertices();

	Vector	vectorVisitedVertices = new Vector();

	Enumeration enumeration;

	Vertex	vertex;
	Edge	edge;
	Net	component;

	while(vectorUnvisitedVertices.size()>=1)
	{
		vectorVisitedVertices.removeAllElements();

		// Passing true ignores edge direction. Without it, a vertex reachable only against an
		// arrow would start a component of its own.
		_execBreadthFirstTraversal((Vertex)vectorUnvisitedVertices.firstElement(),
					vectorVisitedVertices,null,
					null,true);

		try
		{
			// The new component is built with the runtime class, so subclasses get components of
			// their own type. It falls back to a plain Net when that class cannot be instantiated.
			component = (Net)getClass().newInstance();
		}
		catch(InstantiationException ie)
		{
			component = new Net();
		}
		catch(IllegalAccessException iae)
		{
			System.out
			.println("[Net.enumerateConnectedComponents()] Class or initializer is not accessible for "+getClass());
			component = new Net();
		}
		enumeration = vectorVisitedVertices.elements();
		while(enumeration.hasMoreElements())
		{
			vertex = (Vertex)enumeration.nextElement();
			component.add(vertex);
			// A visited vertex should always be in the unvisited list here, since traversal stays
			// within this net. The message flags the case where it was not.
			if (!vectorUnvisitedVertices.removeElement(vertex))
			{
				System.out
				.println("[Net.enumerateConnectedComponents()] ?BUG? Could not remove vertex ("+vertex+") from net ("+this+").");
			}
		}
		// Every edge of this net whose ends are in the component is copied, including edges that
		// close a cycle, such as the third side of a triangle.
		enumeration = _enumerateEdges();
		while(enumeration.hasMoreElements())
		{
			edge = (Edge)enumeration.nextElement();
			if (component.contains(edge.getFromVertex())) component.add(edge);
		}

		vectorComponents.addElement(component);
	}

	// Records the number of components, since the returned enumeration does not expose its length.
	_iEnumerationSize = vectorComponents.size();
	return vectorComponents.elements();
}

/**
 * Enumerates setEdges itself, not a copy. Adding or removing edges while walking this enumeration
 * alters what it yields.
 */
private Enumeration _enumerateEdges()
{
	_iEnumerationSize = setEdges.size();
	return setEdges.elements();
}

private Enumeration _enumerateEdgesBySystemKey(Object objKey)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = _enumerateEdges();
	Edge gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Edge)enumeration.nextElement();
		if (gobj.systemdict.containsKey(objKey))
		{
			vectorResult.addElement(gobj);
		}
	}
	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

/**
 * Starts from the edges that define the key and then compares values. The value is compared with
 * equals on the stored value, so a null objValue never matches.
 */
private Enumeration _enumerateEdgesBySystemKeySetToValue(Object objKey,Object objValue)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = enumerateEdgesBySystemKey(objKey);
	Edge gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Edge)enumeration.nextElement();
		if (gobj.systemdict.get(objKey).equals(objValue))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

private Enumeration _enumerateEdgesByUserKey(Object objKey)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = _enumerateEdges();
	Edge gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Edge)enumeration.nextElement();
		if (gobj.userdict.containsKey(objKey))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

/**
 * This is the user-dictionary counterpart of the system key value filter, with the same equals
 * comparison against the stored value.
 */
private Enumeration _enumerateEdgesByUserKeySetToValue(Object objKey,Object objValue)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = enumerateEdgesByUserKey(objKey);
	Edge gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Edge)enumeration.nextElement();
		if (gobj.userdict.get(objKey).equals(objValue))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

/**
 * Like _enumerateEdges, this walks the live vertex set, not a copy.
 */
private Enumeration _enumerateVertices()
{
	_iEnumerationSize = setVertices.size();
	return setVertices.elements();
}

/**
 * Filters the vertices that define the key by equality of their stored value with objValue.
 */
private Enumeration _enumerateVerticesBySystemKeySetToValue(Object objKey,Object objValue)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = enumerateVerticesBySystemKey(objKey);
	Vertex gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Vertex)enumeration.nextElement();
		if (gobj.systemdict.get(objKey).equals(objValue))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

/**
 * This is the user-dictionary counterpart of the vertex system value filter.
 */
private Enumeration _enumerateVerticesByUserKeySetToValue(Object objKey,Object objValue)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = enumerateVerticesByUserKey(objKey);
	Vertex gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Vertex)enumeration.nextElement();
		if (gobj.userdict.get(objKey).equals(objValue))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult.elements();
}

/**
 * vectorVisited serves as both the visited list and the queue. The for loop reads it by index
 * while new neighbours are appended, so it stops only when no unvisited neighbour remains.
 * direction true means edges are followed either way; false follows directed edges only from their
 * "from" vertex. Undirected edges are always followed.
 */
private void _execBreadthFirstTraversal(Vertex vStart,Vector vertices,Vector edges,String strSystemKey,boolean direction)
{
	int index;
	int	iLevel=0;

	Vertex vertex_current;
	Vertex vertex_other;

	Edge ex;

	Vector vectorVisited;

	// A caller-supplied vector receives the traversal order. When none is given, a private one is
	// used, which matters to callers that only want the tree edges.
	if (vertices==null)
	{
		vectorVisited = new Vector();
	}
	else
	{
		vectorVisited = vertices;
	}

	// Initializing the start node
	vectorVisited.addElement(vStart);
	if (strSystemKey != null)
	{
		// The start vertex is level 0. Each newly found vertex gets its parent's level plus one,
		// so in a path a-b-c from a the levels are 0, 1, 2.
		vStart.systemdict.def(strSystemKey,iLevel);
	}

	// Traversing the vertices
	for(index=0;index<vectorVisited.size();index++)
	{
		vertex_current = (Vertex)vectorVisited.elementAt(index);

		if (strSystemKey != null)
		{
			try
			{
				// The current level is read back from the vertex's own dictionary, since the queue
				// stores vertices only. If the key is missing, the previous iLevel is kept.
				iLevel = vertex_current.systemdict.getInteger(strSystemKey);
			}
			catch(KeyMissingException kme) { }
		}

		// Visiting the unvisited neighbors
		Enumeration enumeration = vertex_current.enumerateEdges(this);

		while(enumeration.hasMoreElements())
		{
			ex = (Edge)enumeration.nextElement();

			if ( (direction==true) ||
				 (!ex.isDirected()) ||
				 (ex.getFromVertex()==vertex_current) )
			{
				try
				{
					vertex_other = ex.getOtherVertex(vertex_current);
				}
				catch (VertexMissingException vme)
				{
					// An edge that does not touch vertex_current is skipped instead of aborting
					// the traversal.
					continue;
				}

				// The contains check on a vector is linear, so a traversal costs roughly the
				// vertex count squared in the worst case.
				if (!vectorVisited.contains(vertex_other))
				{
					vectorVisited.addElement(vertex_other);

					if (strSystemKey != null)
					{
						vertex_other.systemdict.def(strSystemKey,iLevel+1);
					}
					if (edges != null)
					{
						// The edge is recorded only when it discovers a new vertex, so the edges
						// form a breadth first spanning tree of the visited part.
						edges.addElement(ex);
					}
				}	// if
			}	// if
		} 	// while enumeration.hasMoreElements()
	}	// for index
}	// _execBreadthFirstTraversal(Vertex,Vector,Vector,String,boolean)

/**
 * This is a recursive depth first walk that always obeys edge direction, since there is no flag to
 * ignore it. Recursion depth grows with the longest discovered path, so very long chains can
 * exhaust the stack. The level key is written to each vertex as it is entered.
 */
private void _execDepthFirstTraversal(Vertex vertex_current,Vector vertices,Vector edges,String strSystemKey,int iLevel,boolean preOrder)
{
	Vertex vertex_other;
	Vector vectorVisited;

	Edge ex;

	if (vertices==null)
	{
		vectorVisited = new Vector();
	}
	else
	{
		vectorVisited = vertices;
	}

	if (strSystemKey!=null)
	{
		vertex_current.systemdict.def(strSystemKey,iLevel);
	}
	// The vertex is marked as visited before its neighbours are explored. This is what stops the
	// recursion from looping on cycles.
	vectorVisited.addElement(vertex_current);

	// Only the vertex's edges in this net are followed, so the walk stays inside this net.
	Enumeration enumeration = vertex_current.enumerateEdges(this);

	while(enumeration.hasMoreElements())
	{
		ex = (Edge)enumeration.nextElement();

		// Result depends on the direction of the edge
		if ((!ex.isDirected()) || (ex.getFromVertex()==vertex_current))
		{
			try
			{
				vertex_other = ex.getOtherVertex(vertex_current);
			}
			catch (VertexMissingException vme)
			{
				continue;
			}
			if (!vectorVisited.contains(vertex_other))
			{
				// Preorder
				if (preOrder&&(edges!=null)) { edges.addElement(ex); }
				// The same visited vector is passed down, so every level of the recursion shares
				// one visited set.
				_execDepthFirstTraversal(vertex_other,vectorVisited,edges,strSystemKey,iLevel+1,preOrder);
				// Postorder
				if (!preOrder&&(edges!=null)) { edges.addElement(ex); }

			}
		}	// if
	} 	// while

	// Postorder
	if (!preOrder)
	{
		// This moves the current vertex to the end of the vectorVisited
		vectorVisited.removeElement(vertex_current);
		// In post order each vertex ends up after all vertices visited below it. For a -> b -> c
		// the result is c, b, a.
		vectorVisited.addElement(vertex_current);
	}	// if

}	// _execDepthFirstTraversal(Vertex,Vector,Vector)

/**
 * Looks for a directed edge of vertex1 in this net whose other end is vertex2, in either
 * orientation. The FromTo variant is the one that also checks direction.
 */
private boolean _existsDirectedEdge(Vertex vertex1,Vertex vertex2)
{
	boolean result;

	Vertex otherVertex;
	Edge ex;

	result=false;
	Enumeration enumeration = vertex1.enumerateDirectedEdges(this);

	while	(enumeration.hasMoreElements())
	{
		ex = (Edge)enumeration.nextElement();
		try
		{
			otherVertex = ex.getOtherVertex(vertex1);
		}
		catch(VertexMissingException vme) { continue; }

		if	(vertex2==otherVertex)
		{
			result=true;
			break;
		}
	}

	return result;
}

/**
 * Only edges leaving vertex1 are examined, so a directed edge from vertex2 to vertex1 does not
 * count.
 */
private boolean _existsDirectedEdgeFromTo(Vertex vertex1,Vertex vertex2)
{
	boolean result;

	Vertex otherVertex;
	Edge ex;

	result=false;
	Enumeration enumeration = vertex1.enumerateOutgoingEdges(this);

	while	(enumeration.hasMoreElements())
	{
		ex = (Edge)enumeration.nextElement();
		try
		{
			otherVertex = ex.getOtherVertex(vertex1);
		}
		catch(VertexMissingException vme) { continue; }

		if	(vertex2==otherVertex)
		{
			result=true;
			break;
		}
	}

	return result;
}

private final String _existsDirectedEdgeFromToMethod(Vertex v1,Vertex v2)
{
	StringBuffer buffer = new StringBuffer();
	buffer.append("existsDirectedEdgeFromTo(");
	buffer.append(v1);
	buffer.append(",");
	buffer.append(v2);
	buffer.append(")");
	return buffer.toString();
}

private final String _existsDirectedEdgeMethod(Vertex v1,Vertex v2)
{
	StringBuffer buffer = new StringBuffer();
	buffer.append("existsDirectedEdge(");
	buffer.append(v1);
	buffer.append(",");
	buffer.append(v2);
	buffer.append(")");
	return buffer.toString();
}

/**
 * Any edge of vertex1 in this net counts, directed or not. The comparison is by identity, not
 * equals.
 */
private boolean _existsEdge(Vertex vertex1,Vertex vertex2)
{
	boolean result;

	Vertex otherVertex;
	Edge ex;

	result=false;
	Enumeration enumeration = vertex1.enumerateEdges(this);

	while	(enumeration.hasMoreElements())
	{
		ex = (Edge)enumeration.nextElement();
		try
		{
			otherVertex = ex.getOtherVertex(vertex1);
		}
		catch(VertexMissingException vme) { continue; }

		if	(vertex2==otherVertex)
		{
			result=true;
			break;
		}
	}

	return result;
}

private final String _existsEdgeMethod(Vertex v1,Vertex v2)
{
	StringBuffer buffer = new StringBuffer();
	buffer.append("existsEdge(");
	buffer.append(v1);
	buffer.append(",");
	buffer.append(v2);
	buffer.append(")");
	return buffer.toString();
}

private boolean _existsUndirectedEdge(Vertex vertex1,Vertex vertex2)
{
	boolean result;

	Vertex otherVertex;
	Edge ex;

	result=false;
	Enumeration enumeration = vertex1.enumerateUndirectedEdges(this);

	while	(enumeration.hasMoreElements())
	{
		ex = (Edge)enumeration.nextElement();
		try
		{
			otherVertex = ex.getOtherVertex(vertex1);
		}
		catch(VertexMissingException vme) { continue; }

		if	(vertex2==otherVertex)
		{
			result=true;
			break;
		}
	}

	return result;
}

private final String _existsUndirectedEdgeMethod(Vertex v1,Vertex v2)
{
	StringBuffer buffer = new StringBuffer();
	buffer.append("existsUndirectedEdge(");
	buffer.append(v1);
	buffer.append(",");
	buffer.append(v2);
	buffer.append(")");
	return buffer.toString();
}

/**
 * Builds every component and returns the one containing the edge. Every other component is
 * deleted, so its vertices and edges lose the back references these copies added.
 */
private Net _findConnectedComponent(Edge edge) {
	Enumeration enumeration = _enumerateConnectedComponents();
	Net	net, found = null;

	while(enumeration.hasMoreElements())
	{
		net = (Net)enumeration.nextElement();
		if (net.contains(edge))
		{
			found = net;
			continue;
		}
		// Deleting the discarded component detaches the shared vertices and edges from that
		// temporary net. Otherwise they would keep referencing it.
		net.delete();
	}

	return found;
}

/**
 * Same search as the edge variant, keyed by vertex membership.
 */
private Net _findConnectedComponent(Vertex vertex)
{
	Enumeration enumeration = _enumerateConnectedComponents();
	Net	net, found = null;

	while(enumeration.hasMoreElements())
	{
		net = (Net)enumeration.nextElement();
		if (net.contains(vertex))
		{
			found = net;
			continue;
		}
		net.delete();
	}

	return found;
}

/**
 * Returns the vertex itself when it is marked as root. Otherwise it returns the first root met in
 * a depth first walk from it. Because that walk follows edge direction, roots reachable only
 * against arrows are not found, and TreeRootMissingException is thrown.
 */
private Vertex _findRoot(Vertex vertex)
	throws TreeRootMissingException
{
	if	(vertex==null)
	{
		return vertex;
	}

	if	(_isRoot(vertex))
	{
		return vertex;
	}

	Vertex root;

	Enumeration enumeration = enumerateDepthFirstTraversal(vertex);
	while	(enumeration.hasMoreElements())
	{
		root = (Vertex)enumeration.nextElement();
		if	(_isRoot(root))
		{
			return root;
		}
	}
	throw new TreeRootMissingException();
}

/**
 * A null base gives the key "!!". Callers then append digits until the key is unused.
 */
private StringBuffer _getBaseKey(String strKey)
{
	if	(strKey==null) return new StringBuffer("!!");
	return new StringBuffer(strKey);
}

String _getKeyRoot() {
	if(_strKeyRoot==null)	{ return _strKeyRootDefault; }
	else 					{ return _strKeyRoot; }
}

/**
 * Falls back to the class name when no name was set, so the result is never null.
 */
private String _getName()
{
	String strName = getName();
	if	(strName==null)
	{
		strName = getClass().getName();
	}
	return strName;
}

/**
 * Relies on Vertex.isARoot, not on _isRoot, so per-net root markings are not consulted here.
 */
private Vector _getRoots()
{
	Vector	vectorRoots	= new Vector();

	Vertex	vertex;

	Enumeration enumeration = _enumerateVertices();

	while	(enumeration.hasMoreElements())
	{
		vertex = (Vertex)enumeration.nextElement();
		if	(vertex.isARoot())
		{
			vectorRoots.addElement(vertex);
		}
	}

	return vectorRoots;
}

private Vector _getVerticesBySystemKey(Object objKey)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = _enumerateVertices();
	Vertex gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Vertex)enumeration.nextElement();
		if (gobj.systemdict.containsKey(objKey))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult;
}

private Vector _getVerticesByUserKey(Object objKey)
{
	Vector vectorResult = new Vector();
	Enumeration enumeration = _enumerateVertices();
	Vertex gobj;

	while(enumeration.hasMoreElements())
	{
		gobj = (Vertex)enumeration.nextElement();
		if (gobj.userdict.containsKey(objKey))
		{
			vectorResult.addElement(gobj);
		}
	}

	_iEnumerationSize = vectorResult.size();
	return vectorResult;
}

/**
 * A per-net dictionary stored under this net in the vertex's system dictionary takes precedence.
 * Only when it is absent, not a Dict, or lacks the key is the vertex's own root flag used. A
 * missing flag means not a root.
 */
private boolean _isRoot(Vertex vertex)
{
	boolean isRoot = false;
	Dict dictGraph;

	if (vertex==null)
	{
		return false;
	}

	if	(vertex.systemdict.contains(this))
	{
		try
		{
			dictGraph = (Dict)vertex.systemdict.get(this);
			if	(dictGraph.contains(_strKeyRootDefault))
			{
				try
				{
					return dictGraph.getBoolean(_strKeyRootDefault);
				}
				catch(KeyMissingException kme)
				{
				}
			}
		}
		catch(ClassCastException cce)
		{
		}
	}

	if(!vertex.systemdict.contains(_strKeyRootDefault))
	{
		return false;
	}

	try
	{
		isRoot	= vertex.systemdict.getBoolean(_strKeyRootDefault);
	}
	catch(KeyMissingException kme)
	{
		System.out
		.println("[Tree.isRoot("+vertex+")] Key 'root' not found.");
	}
	return isRoot;
}

/**
 * Marks the vertex and each newly crossed edge of this net with strKey set to true and recurses
 * into the far end. An edge already marked true is not crossed again, so each edge is walked once.
 * The result is false when an edge not yet crossed leads to a vertex already marked, which closes
 * a cycle.
 */
private boolean _isTreeBranch(Vertex vertex, String strKey) {
	// Defining the branch
	boolean result=true;
	vertex.systemdict.def(strKey,true);

	Enumeration partial_enumeration = vertex.enumerateEdges(this);
	Edge partial_current;
	Vertex partial_vertex;

	while(partial_enumeration.hasMoreElements())
	{
		partial_current = (Edge)partial_enumeration.nextElement();

		try
		{
			// If the key is missing, the edge is treated as not yet visited and falls through to
			// be marked.
			if(partial_current.systemdict.getBoolean(strKey))
			{
				continue;
			}
		}
		catch(KeyMissingException kme) {	}

		partial_current.systemdict.def(strKey,true);

		// Visited an edge, so getting the other vertex
		try
		{
			partial_vertex = partial_current.getOtherVertex(vertex);
			try
			{
				if	(partial_vertex.systemdict.getBoolean(strKey))
				{
					result=false;
					break;
				}
			}
			catch(KeyMissingException kme) {	}
			if	(!_isTreeBranch(partial_vertex,strKey))
			{
				result=false;
				break;
			}
		}
		catch(VertexMissingException vme)
		{
			continue;
		}
	}	// while

	return result;
}

/**
 * Vertices absent from this net are skipped but make the result false. Every other vertex is still
 * attempted.
 */
private boolean _remove(Vector vertices)
{
	boolean result = true;
	Enumeration enumeration = vertices.elements();
	Vertex vertex;
	while(enumeration.hasMoreElements())
	{
		vertex = (Vertex)enumeration.nextElement();
		if	(!contains(vertex))
		{
			result = false;
			continue;
		}
		if(!remove(vertex))
		{
			result = false;
		}
	}
	return result;
}

/**
 * Only overwrites a root flag that already exists, so vertices never marked stay without the key.
 */
private void _resetRoot(Vertex vertex)
{
	if (vertex.systemdict.containsKey(_strKeyRootDefault))
	{
		vertex.systemdict.def(_strKeyRootDefault,false);
	}
}

/**
 * Marks or unmarks the specified vertex as a root.
 */
private void _setRoot(Vertex vertex,boolean isRoot) {
	if(isRoot) {
		vertex.systemdict.def(_strKeyRootDefault,true);
	} else {
		vertex.systemdict.def(_strKeyRootDefault,false);
	}
}

/**
 * Walks every vertex so that exactly one vertex ends with its flag true. Others are set false only
 * if they had the flag.
 */
private void _setUniqueRoot(Vertex vertexRoot)
{
	Enumeration enumeration = _enumerateVertices();
	Vertex vertex;

	while(enumeration.hasMoreElements())
	{
		vertex = (Vertex)enumeration.nextElement();
		if (vertex==vertexRoot)
		{
			_setRoot(vertex,true);
		}
		else
		{
			_resetRoot(vertex);
		}
	}
}

/**
 * Adds the specified edge to the graph's list of edges.
 * The edge's ends are also added to this graph.
 *
 * @param	edge	The edge to add to this graph.
 *
 * @see #add(Vertex)
 * @see #remove(Edge)
 * @see #contains(Edge)
 *
 */
public synchronized boolean add(Edge edge)
{
	// With verbosity on, the edge is logged before and after the add, along with the result.
	if ($iVerboseMethod>=1)
	{
		System.out.println("[Net.add("+edge+")]");
	}
	boolean result;
	if (edge==null) { result = false; }
	else { result = _add(edge); }
	if ($iVerboseMethod>=1)
	{
		System.out.println("[Net.add("+edge+")] "+result);
	}
	return result;
}

/**
 * Adds the specified vertex to the graph's list of vertices.
 * @param	vertex	The vertex to add to this graph.
 * @see #add(Edge)
 * @see #remove(Vertex)
 * @see #contains(Vertex)
 */
public synchronized boolean add(Vertex vertex)
{
	if (vertex==null) return false;
	return _add(vertex);
}

/**
 * Adds the specified edges to the graph's list of edges.
 * The edges' ends are also added to this graph.
 * @param	edges	The edges to add to this graph.
 * @see #add(Vertex)
 * @see #remove(Edge)
 * @see #contains(Edge)
 */
public boolean add(Edge[] edges)
{
	if(edges==null) return false;

	boolean result=true;
	for(int index=0;index<edges.length;index++)
	{
		// Uses a non short-circuit AND, so every edge is attempted even after one fails. The
		// result is true only when all were added. An empty array returns true.
		result &= add(edges[index]);
	}
	return result;
}

/**
 * Adds the specified vertices to the graph's list of vertices.
 * @param	vertices	The vertices to add to this graph.
 * @see #add(Edge)
 * @see #remove(Vertex)
 * @see #contains(Vertex)
 */
public boolean add(Vertex[] vertices)
{
	if(vertices==null) return false;

	boolean result=true;
	for(int index=0;index<vertices.length;index++)
	{
		// Every vertex is attempted. A null or duplicate entry makes the result false but does not
		// stop the loop.
		result &= add(vertices[index]);
	}
	return result;
}

public void addVertices(int num) {
	for(int i=0;i<num;i++) { add(new Vertex()); }
}

/**
 * Returns a copy so callers can change the result without altering this net's edge set.
 */
protected synchronized Set allEdges()
{
	return (Set)setEdges.clone();
}

protected synchronized Set allVertices()
{
	return (Set)setVertices.clone();
}

/**
 * Remove all vertices and edges from this graph.
 */
public synchronized void clear() {
	// Removes in reverse order. remove deletes elements from the live vertex set, and walking
	// forwards would skip every other vertex.
	Enumeration enumeration = enumerateVerticesReversed();
	while(enumeration.hasMoreElements())
	{
		remove((Vertex)enumeration.nextElement());
	}
}

/**
 * This is a shallow clone. The new net holds the same vertex and edge objects, which then
 * reference both nets, and only the dictionaries are copied. Vertices are added before edges so
 * the original vertex order is kept. Adding an edge then re-adds its ends, which are already
 * present.
 */
public Object clone()
	throws CloneNotSupportedException
{
	Net	cloned_graph;
	Vertex	vertex;
	Edge	edge;

	Enumeration	enumeration;

	try
	{
		cloned_graph = (Net)getClass().newInstance();
	}
	catch(InstantiationException ie)
	{
		throw new CloneNotSupportedException("[Net.clone()] Instantiation exception.");
	}
	catch(IllegalAccessException iae)
	{
		throw new CloneNotSupportedException("[Net.clone()] Illegal access exception.");
	}

	cloned_graph.systemdict = (Dict)systemdict.clone();
	cloned_graph.userdict = (Dict)userdict.clone();

	enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		vertex = (Vertex)enumeration.nextElement();
		cloned_graph.add(vertex);
	}

	enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		edge = (Edge)enumeration.nextElement();
		cloned_graph.add(edge);
	}

	return cloned_graph;
}

public boolean contains(Edge edge)
{
	return setEdges.contains(edge);
}

public boolean contains(Vertex vertex)
{
	return setVertices.contains(vertex);
}

/**
 * Does this graph have a key defined in one or more of the edges in the graph's dictionary?
 */
public boolean containsEdgeSystemKey(Object key) {

	boolean found = false;
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		if (((Edge)enumeration.nextElement()).systemdict.containsKey(key))
		{
			found = true;
			break;
		}
	}
	return found;

}
public boolean containsEdgeUserKey(Object objKey)
{
	boolean result = false;
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		if (((Edge)enumeration.nextElement()).userdict.containsKey(objKey))
		{
			result = true;
			break;
		}
	}
	return result;
}

/**
 * Does this graph have a key defined in the graph's dictionary?
 */
public boolean containsSystemKey(Object key)
{
	// Check this graph
	if	(systemdict.containsKey(key))
	{
		return true;
	}

	// Check the vertices of this graph
	if	(containsVertexSystemKey(key))
	{
		return true;
	}

	// Check the edges of this graph
	if	(containsEdgeSystemKey(key))
	{
		return true;
	}
	return false;
}
public boolean containsUserKey(Object objKey)
{
	// Check this graph
	if	(userdict.containsKey(objKey))
	{
		return true;
	}

	// Check the vertices of this graph
	if	(containsVertexUserKey(objKey))
	{
		return true;
	}

	// Check the edges of this graph
	if	(containsEdgeUserKey(objKey))
	{
		return true;
	}
	return false;
}

/**
 * Does this graph have a key defined in one or more of the vertices in the graph's dictionary?
 */
public boolean containsVertexSystemKey(Object key) {
	boolean found = false;
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		if ( ((Vertex)enumeration.nextElement()).systemdict.containsKey(key))
		{
			found = true;
			break;
		}
	}
	return found;
}
public boolean containsVertexUserKey(Object objKey)
{
	boolean result = false;
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		if (((Vertex)enumeration.nextElement()).userdict.containsKey(objKey))
		{
			result = true;
			break;
		}
	}
	return result;
}

	// Prints the positions of all vertices and edge ends.
	private void debugPrint(){
		Enumeration feature_enumeration = setVertices.elements();

		Vertex current_v;
		Edge current_e;

		while(feature_enumeration.hasMoreElements())
		{
			current_v = (Vertex)feature_enumeration.nextElement();

			try
			{
				System.out.println("Vertex "+whereVertex(current_v));
			}
			catch(VertexMissingException vme)
			{

			}
		}

		feature_enumeration = setEdges.elements();

		while(feature_enumeration.hasMoreElements())
		{
			current_e = (Edge)feature_enumeration.nextElement();


			try
			{
				System.out.println("Edge "+whereVertex(current_e.getFromVertex())+"-"+whereVertex(current_e.getToVertex()));

			}
			catch(VertexMissingException vme)
			{

			}
		}

	}

/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeSystemKey(Object objKey,float fValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).systemdict.def(objKey,fValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeSystemKey(Object objKey,int iValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).systemdict.def(objKey,iValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeSystemKey(Object objKey,Object objValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).systemdict.def(objKey,objValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeSystemKey(Object objKey,boolean bValue) {
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).systemdict.def(objKey,bValue);
	}
}

/**
 * Builds a key that is not used by any of the graph's edges and defines it
 * in the graph's dictionary.  Another part of the program must manage the
 * value of the key for the graph's edges.
 *
 * @param	strKey	The base of the key; if null, a default base is used.
 * @return	A String object containing the newly defined key.
 *
 * @see	#defVertexUniqueSystemKey(String)
 * @see	#defUniqueSystemKey(String)
 */
public String defEdgeUniqueSystemKey(String strKey) {

	// Appends one random digit from 0 to 10 per collision. For example "!!" becomes "!!7", and
	// then "!!73" if that is also taken. Keys therefore only grow, and the loop ends once no edge
	// defines the key.
	java.lang.StringBuffer buffer = _getBaseKey(strKey);
	while(containsEdgeSystemKey(buffer.toString()))
	{
		System.out
		.println("[Net.defEdgeUniqueSystemKey()] key "+buffer+" already used.");
		buffer.append(Math.round(Math.random()*10));
	}
	String result = buffer.toString();
	// Reserves the key in the net's own dictionary with a placeholder object. Values on the edges
	// are left to the caller.
	systemdict.def(result,new Object());
	return result;
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeUserKey(Object objKey,float fValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).userdict.def(objKey,fValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeUserKey(Object objKey,int iValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).userdict.def(objKey,iValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeUserKey(Object objKey,Object objValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).userdict.def(objKey,objValue);
	}
}
/**
 * Set the specified key-value pair to all edges in the graph's dictionary.
 */
public void defEdgeUserKey(Object objKey,boolean bValue)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).userdict.def(objKey,bValue);
	}
}

/**
 * Set the specified key-value pair in the system dictionaries of all the
 * vertices and edges in the graph.
 */
public void defSystemKey(Object objKey,float fValue)
{
	defVertexSystemKey(objKey,fValue);
	defEdgeSystemKey(objKey,fValue);
}
/**
 * Set the specified key-value pair in the system dictionaries of all the
 * vertices and edges in the graph.
 */
public void defSystemKey(Object objKey,int iValue)
{
	defVertexSystemKey(objKey,iValue);
	defEdgeSystemKey(objKey,iValue);
}
/**
 * Set the specified key-value pair in the system dictionaries of all the
 * vertices and edges in the graph.
 */
public void defSystemKey(Object objKey,Object objValue)
{
	defVertexSystemKey(objKey,objValue);
	defEdgeSystemKey(objKey,objValue);
}
/**
 * Set the specified key-value pair in the system dictionaries of all the
 * vertices and edges in the graph.
 */
public void defSystemKey(Object objKey,boolean bValue)
{
	defVertexSystemKey(objKey,bValue);
	defEdgeSystemKey(objKey,bValue);
}

/**
 * Builds a key that is not used by the graph or any of its edges or vertices
 * and defines it in the graph's dictionary.  It is the responsibility of the
 * developer to ensure that the value of the key stays correct.
 *
 * @param	strKey		The base of the key; if null, a default base is used.
 * @return	A String object containing the newly defined key value.
 * @see		#defUniqueUserKey(String)
 * @see		#defEdgeUniqueSystemKey(String)
 * @see		#defVertexUniqueSystemKey(String)
 *
 */
public String defUniqueSystemKey(String strKey) {

	// The search covers the net's dictionary, its vertices and its edges. The resulting key is
	// therefore free everywhere defSystemKey will write it.
	StringBuffer buffer;

	if (strKey==null) { buffer = new StringBuffer("!!"); }
	else { buffer = new StringBuffer(strKey); }

	while(containsSystemKey(buffer.toString()))
	{
		System.out
		.println("[Net.defUniqueSystemKey()] key "+buffer+" already used.");
		buffer.append(Math.round(Math.random()*10));
	}
	String result = buffer.toString();
	systemdict.def(result,new Object());
	return result;
}
/**
 * Creates the key and then sets the value on every vertex and edge. The net itself keeps the
 * placeholder object.
 */
public String defUniqueSystemKey(String strKey,float fValue)
{
	String value = defUniqueSystemKey(strKey);
	defSystemKey(value,fValue);
	return value;
}
public String defUniqueSystemKey(String strKey,int iValue)
{
	String value = defUniqueSystemKey(strKey);
	defSystemKey(value,iValue);
	return value;
}
public String defUniqueSystemKey(String strKey,Object objValue)
{
	String value = defUniqueSystemKey(strKey);
	defSystemKey(value,objValue);
	return value;
}
public String defUniqueSystemKey(String strKey,boolean bValue)
{
	String value = defUniqueSystemKey(strKey);
	defSystemKey(value,bValue);
	return value;
}
/**
 * Builds a key that is not used by the graph or any of its edges or vertices
 * and defines it in the graph's user dictionary.  It is the responsibility of
 * the developer to ensure that the value of the key stays correct.
 *
 * @param	strKey	The base of the key; if null, a default base is used.
 * @return	A String object containing the newly defined key value.
 *
 * @see		#defEdgeUniqueSystemKey(String)
 * @see		#defUniqueSystemKey(String)
 * @see		#defVertexUniqueSystemKey(String)
 *
 */
public String defUniqueUserKey(String strKey) {

	StringBuffer buffer;

	buffer = _getBaseKey(strKey);

	// Checks the net's, vertices' and edges' user dictionaries, mirroring defUniqueSystemKey.
	while(containsUserKey(buffer.toString()))
	{
		System.out
		.println("[Net.defUniqueUserKey()] key "+buffer+" already used.");
		buffer.append(Math.round(Math.random()*10));
	}
	String result = buffer.toString();
	userdict.def(result,new Object());
	return result;
}
public String defUniqueUserKey(String strKey,float fValue)
{
	String value = defUniqueUserKey(strKey);
	defUserKey(value,fValue);
	return value;
}
public String defUniqueUserKey(String strKey,int iValue)
{
	String value = defUniqueUserKey(strKey);
	defUserKey(value,iValue);
	return value;
}
public String defUniqueUserKey(String strKey,Object objValue)
{
	String value = defUniqueUserKey(strKey);
	defUserKey(value,objValue);
	return value;
}
public String defUniqueUserKey(String strKey,boolean bValue)
{
	String value = defUniqueUserKey(strKey);
	defUserKey(value,bValue);
	return value;
}

/**
 * Set the specified key-value pair to all vertices and edges in the graph.
 */
public void defUserKey(Object objKey,float fValue)
{
	defVertexUserKey(objKey,fValue);
	defEdgeUserKey(objKey,fValue);
}
/**
 * Set the specified key-value pair to all vertices and edges in the graph.
 */
public void defUserKey(Object objKey,int iValue)
{
	defVertexUserKey(objKey,iValue);
	defEdgeUserKey(objKey,iValue);
}
/**
 * Set the specified key-value pair to all vertices and edges in the graph.
 */
public void defUserKey(Object objKey,Object objValue)
{
	defVertexUserKey(objKey,objValue);
	defEdgeUserKey(objKey,objValue);
}
/**
 * Set the specified key-value pair to all vertices and edges in the graph.
 */
public void defUserKey(Object objKey,boolean bValue)
{
	defVertexUserKey(objKey,bValue);
	defEdgeUserKey(objKey,bValue);
}

/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexSystemKey(Object objKey,float fValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).systemdict.def(objKey,fValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexSystemKey(Object objKey,int iValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).systemdict.def(objKey,iValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexSystemKey(Object objKey,Object objValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).systemdict.def(objKey,objValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexSystemKey(Object objKey,boolean bValue) {
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).systemdict.def(objKey,bValue);
	}
}
/**
 * Builds a key that is not used by any of the graph's vertices and defines it
 * in the graph's dictionary.  Another part of the program must manage the
 * value of the key for the graph's vertices.
 *
 * @param	strKey	The base of the key; if null, a default base is used.
 * @return	A String object containing the newly defined key.
 *
 * @see	#defEdgeUniqueSystemKey(String)
 * @see	#defUniqueSystemKey(String)
 */
public String defVertexUniqueSystemKey(String strKey) {

	java.lang.StringBuffer buffer = _getBaseKey(strKey);
	while(containsVertexSystemKey(buffer.toString()))
	{
		System.out
		.println("[Net.defVertexUniqueSystemKey()] key "+buffer+" already used.");
		buffer.append(Math.round(Math.random()*10));
	}
	String result = buffer.toString();
	systemdict.def(result,new Object());
	return result;
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexUserKey(Object objKey,float fValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).userdict.def(objKey,fValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexUserKey(Object objKey,int iValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).userdict.def(objKey,iValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexUserKey(Object objKey,Object objValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).userdict.def(objKey,objValue);
	}
}
/**
 * Set the specified key-value pair to all vertices in the graph's dictionary.
 */
public void defVertexUserKey(Object objKey,boolean bValue)
{
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).userdict.def(objKey,bValue);
	}
}

/**
 * Removes all of the vertices and edges of this graph.
 */
public void delete()
{
	// Edges are removed first. Removing vertices afterwards then finds no edges to detach, and
	// each loop ends when the last accessor throws because the set is empty.
	try
	{
		while(true)
		{
			remove(lastEdge());
		}
	}
	catch(EdgeMissingException e)
	{
		try
		{
			while(true)
			{
				remove(lastVertex());
			}
		}
		catch(VertexMissingException ee2)
		{
			// After this, both sets are null. Any later call on this net that touches them throws
			// NullPointerException, so a deleted net must not be reused.
			setEdges = null;
			setVertices = null;
		}
	}
}

/**
 * Returns the edge from the graph's list of edges at the specified index.
 * The first edge in the graph's list is at index 0.
 * If index is equal to or greater than the number of edges in the list,
 * an exception is thrown.
 *
 * @param	index	A int object containing the index where the Edge is stored.
 * @return	An Edge object that is stored at the specified index in the
 *				graph's list of edges.
 *
 * @see #firstEdge()
 * @see #lastEdge()
 * @see #vertexAt(int)
 *
 * @exception	java.lang.ArrayIndexOutOfBoundsException	An exception
 *	is thrown only if  a number less than 0 or an index greater than or
 *	equal to the size of the graph's edges list is specified.
 *
 */
public Edge edgeAt(int index)
	throws ArrayIndexOutOfBoundsException
{
	return (Edge)setEdges.elementAt(index);
}

/**
 * Builds a breadth first traversal of this graph.   A breadth first traversal
 * is constructed by flooding the vertices of the graph.  That is, the start vertex
 * is enumerated first followed by the set of neighbor vertices.  Vertices adjacent
 * to the neighbors are then enumerated.  <P>
 *
 * For graphs containing more than one connected component, only the vertices
 * belonging to the connected component containing the starting vertex will
 * be enumerated.  The enumeration contains only vertices.
 *
 * @param	vertex	The vertex at which the traversal will start.
 *
 * @see	#enumerateDepthFirstTraversal(Vertex)
 *
 */
public synchronized Enumeration enumerateBreadthFirstTraversal(Vertex vertex) {
	// A null key records no levels, and edge direction is obeyed.
	return enumerateBreadthFirstTraversal(vertex,null);
}

/**
 * Builds a breadth first traversal of this graph and marks all of the
 * enumerated vertices with a key for the level in which the vertex was
 * visited away from the start vertex.  A breadth first traversal is
 * constructed by flooding the vertices of the graph.  That is, the start
 * vertex is enumerated first followed by the set of neighbor vertices.
 * Vertices adjacent to the neighbors are then enumerated.  For graphs
 * containing more than one connected component, only the vertices belonging
 * to the connected component containing the starting vertex will be enumerated.
 *
 * @param	vertex	The vertex at which the traversal will start.
 * @param	key	The system key that will be used to for the level
 * 		in which each vertex was found.  If null, then no level is recorded.
 *
 * @see	#enumerateDepthFirstTraversal(Vertex)
 * @see	#enumerateBreadthFirstTraversal(Vertex)
 * @see	#enumerateBreadthFirstTraversal(Vertex,String,boolean)
 *
 */
public synchronized Enumeration enumerateBreadthFirstTraversal(Vertex vertex,String key) {
	return enumerateBreadthFirstTraversal(vertex,key,false);
}

/**
 * Builds a breadth first traversal of this graph and marks all of the
 * enumerated vertices with a key for the level in which the vertex was
 * visited away from the start vertex.  A breadth first traversal is
 * constructed by flooding the vertices of the graph.  That is, the start
 * vertex is enumerated first followed by the set of neighbor vertices.
 * Vertices adjacent to the neighbors are then enumerated.  For graphs
 * containing more than one connected component, only the vertices belonging
 * to the connected component containing the starting vertex will be enumerated.
 *
 * @param	vertexStart	The vertex at which the traversal will start.
 * @param	strSystemKey	The system key that will be used to for the level
 * 		in which each vertex was found.  If null, then no level is recorded.
 * @param	ignoreDirection	A boolean object that is true if the directed edges
 * 		can be traversed from the "to" vertex to the "from" vertex.  If false,
 * 		then the traversal obeys the direction of directed edges.
 *
 * @see	#enumerateDepthFirstTraversal(Vertex)
 * @see	#enumerateBreadthFirstTraversal(Vertex)
 * @see	#enumerateBreadthFirstTraversal(Vertex,String)
 *
 */
public Enumeration enumerateBreadthFirstTraversal(Vertex vertexStart,String strSystemKey,boolean ignoreDirection) {

	// A null start vertex yields an empty enumeration rather than an exception.
	Vector vectorVisited;

	vectorVisited = new Vector();

	if	(vertexStart!=null)
	{
		_execBreadthFirstTraversal(vertexStart,vectorVisited,null,strSystemKey,ignoreDirection);
	}

	// The enumeration is over a private vector, so later edits to the net do not affect it.
	return vectorVisited.elements();
}

/**
 * Creates an enumeration of connected components belonging to this graph. If
 * this graph is connected, an enumeration with one graph is returned; otherwise
 * multiple graph objects are returned, one per connected component.
 */
public Enumeration enumerateConnectedComponents() {
	return _enumerateConnectedComponents();
}

/**
 * Builds a depth first traversal of this graph.  A depth first traversal
 * is constructed by traversing all of the vertices from the start vertex
 * towards the last link and then backtracking before continuing with
 * the next link.<P>
 *
 * For graphs containing more than one connected component, only the
 * vertices belonging to the connected component containing the starting
 * vertex will be enumerated.  The enumeration contains the vertices visited
 * in the depth first traversal.
 *
 * @see	#enumerateBreadthFirstTraversal(Vertex)
 * @see	#enumerateDepthFirstTraversal(boolean,Vertex)
 *
 */
public synchronized Enumeration enumerateDepthFirstTraversal(Vertex vertex) {
	// Pre order is the default.
	return enumerateDepthFirstTraversal(true,vertex);
}

/**
 * Builds a depth first traversal of this graph and marks all of the
 * visited vertices with a key for the level in which the vertex was
 * visited away from the start vertex.  A depth first traversal is
 * constructed by traversing all of the vertices from the start vertex
 * towards the last link and then backtracking before continuing with
 * the next link.
 *
 * For graphs containing more than one connected component, only the
 * vertices belonging to the connected component containing the starting
 * vertex will be enumerated.  The enumeration contains the vertices visited
 * in the depth first traversal.
 *
 * @param	vertex	The vertex at which the traversal will start.
 * @param	strSystemKey	The system key that will be used to for the level
 * 		in which each vertex was found.  If null, then no level is recorded.
 *
 * @see #enumerateBreadthFirstTraversal(Vertex)
 */
public synchronized Enumeration enumerateDepthFirstTraversal(Vertex vertex,String strSystemKey) {
	return enumerateDepthFirstTraversal(true,vertex,strSystemKey);
}

/**
 * Builds a depth first traversal of this graph.  A depth first traversal
 * is constructed by traversing all of the vertices from the start vertex
 * towards the last link and then backtracking before continuing with
 * the next link.
 *
 * For graphs containing more than one connected component, only the
 * vertices belonging to the connected component containing the starting
 * vertex will be enumerated.  The enumeration contains the vertices visited
 * in the depth first traversal.
 *
 * @param	fPreOrder	A boolean value that indicates whether the
 *		conventional (pre-order) depth first search is used or a post order.
 *		That is, pre-order records the enumeration when the search reaches
 *		the current vertex as opposed to when it returns from exploring each
 *		neighboring vertex.
 * @param	vertex	The vertex at which the traversal will start.
 *
 * @see #enumerateBreadthFirstTraversal(Vertex)
 * @see #enumerateDepthFirstTraversalEdges(boolean,Vertex)
 */
public synchronized Enumeration enumerateDepthFirstTraversal(boolean fPreOrder, Vertex vertex) {
	Vector vectorVisited = new Vector();

	if (vertex!=null)
	{
		_execDepthFirstTraversal(vertex,vectorVisited,null,null,0,fPreOrder);
	}

	return vectorVisited.elements();
}

/**
 * Builds a depth first traversal of this graph and marks all of the
 * visited vertices with a key for the level in which the vertex was
 * visited away from the start vertex.  A depth first traversal is
 * constructed by traversing all of the vertices from the start vertex
 * towards the last link and then backtracking before continuing with
 * the next link.
 *
 * For graphs containing more than one connected component, only the
 * vertices belonging to the connected component containing the starting
 * vertex will be enumerated.  The enumeration contains the vertices visited
 * in the depth first traversal.
 *
 * @param	fPreOrder	A boolean value that indicates whether the
 *		conventional (pre-order) depth first search is used or a post order.
 *		That is, pre-order records the enumeration when the search reaches
 *		the current vertex as opposed to when it returns from exploring each
 *		neighboring vertex.
 * @param	vertex	The vertex at which the traversal will start.
 * @param	strSystemKey	The system key that will be used to for the level
 * 		in which each vertex was found.  If null, then no level is recorded.
 *
 * @see #enumerateBreadthFirstTraversal(Vertex,String)
 */
public synchronized Enumeration enumerateDepthFirstTraversal(boolean fPreOrder, Vertex vertex, String strSystemKey) {

	Vector vectorVisited;
	vectorVisited = new Vector();

	if	(vertex!=null)
	{
		_execDepthFirstTraversal(vertex,vectorVisited,null,strSystemKey,0,fPreOrder);
	}

	return vectorVisited.elements();
}

/**
 * Enumerate the edges in depth first order in relation to the depth
 * first traveral starting from the specified vertex.  No duplicates
 * are returned.
 *
 * @param	vertex	The vertex at which the traversal will start.
 *
 * @see	#enumerateDepthFirstTraversal(boolean,Vertex)
 * @see	Edge
 */
public synchronized Enumeration enumerateDepthFirstTraversalEdges(Vertex vertex) {
	return enumerateDepthFirstTraversalEdges(true,vertex);
}

/**
 * Enumerate the edges in depth first order in relation to the depth
 * first traveral starting from the specified vertex.  No duplicates
 * are returned.
 *
 * @param	fPreOrder	A boolean value that indicates whether the
 *		conventional (pre-order) depth first search is used or a post order.
 *		That is, pre-order records the enumeration when the search reaches
 *		the current vertex as opposed to when it returns from exploring each
 *		neighboring vertex.
 * @param	vertex	The vertex at which the traversal will start.
 *
 *
 * @see	#enumerateDepthFirstTraversal(boolean,Vertex)
 * @see	Edge
 */
public synchronized Enumeration enumerateDepthFirstTraversalEdges(boolean fPreOrder, Vertex vertex) {

	Vector vectorTraversedEdges;
	vectorTraversedEdges = new Vector();

	if (vertex!=null)
	{
		// Passing null for vertices makes the traversal use its own visited list. Only the
		// traversed edges are returned, in pre or post order.
		_execDepthFirstTraversal(vertex,null,vectorTraversedEdges,null,0,fPreOrder);
	}

	return vectorTraversedEdges.elements();
}

/**
 * Creates an enumeration of the edges belonging to this graph.
 */
public Enumeration enumerateEdges() {
	return _enumerateEdges();
}

/**
 * Creates an enumeration of the edges belonging to the specified vertex
 * and this graph.
 *
 * @exception	VertexMissingException	Thrown if the specified
 *		vertex is not part of the graph's list of vertices.
 */
public Enumeration enumerateEdges(Vertex vertex)
	throws VertexMissingException {
	// Only edges present in both the vertex and this net are returned.
	if	(!setVertices.contains(vertex))
	{
		throw new VertexMissingException("[Net.enumerateEdges()] Missing vertex.");
	}
	Vector vectorEdges = vertex.allEdges().and(setEdges);
	_iEnumerationSize = vectorEdges.size();
	return vectorEdges.elements();
}

/**
 * Creates an enumeration of the edges connecting the specified vertices
 * and belonging to this graph.
 */
public Enumeration enumerateEdges(Vertex v1, Vertex v2) {
	// Collects the edges of v1 in this net whose other end is v2, in either orientation. A null v1
	// gives an empty enumeration. A VertexMissingException from an edge stops the scan and returns
	// what was gathered so far.
	Vector vectorEdges = new Vector();

	try
	{
		Edge ex;

		Vertex otherVertex;

		Enumeration enumeration;
		try
		{
			enumeration = v1.enumerateEdges(this);
		}
		catch(NullPointerException npe)
		{
			if	(v1==null)
			{
				_iEnumerationSize	= 0;
				return GraphObject.EMPTY_ENUMERATION;
			}
			else
			{
				throw (NullPointerException)npe.fillInStackTrace();
			}
		}

		while	(enumeration.hasMoreElements())
		{
			ex = (Edge)enumeration.nextElement();
			otherVertex = ex.getOtherVertex(v1);
			if	(otherVertex==v2)
			{
				vectorEdges.addElement(ex);
			}
		}
	}
	catch(VertexMissingException vme) { }
	_iEnumerationSize	= vectorEdges.size();
	return vectorEdges.elements();
}

/**
 * Returns edges belonging to this graph that have the specified key defined
 * in their dictionaries.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 *
 * @summary Get the edges of the graph that contain the specified key in the systemdict.
 */
public Enumeration enumerateEdgesBySystemKey(Object objKey) {
	// A null key matches nothing. The empty enumeration returned here does not reset
	// _iEnumerationSize.
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateEdgesBySystemKey(objKey);
}

/**
 * Get the edges of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	ch	The value of the key.
 */
public Enumeration enumerateEdgesBySystemKeySetToValue(Object objKey,char ch) {
	return enumerateEdgesBySystemKeySetToValue(objKey,new Character(ch));
}
/**
 * Get the edges of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	d	The value of the key.
 */
public Enumeration enumerateEdgesBySystemKeySetToValue(Object objKey,double d) {
	return enumerateEdgesBySystemKeySetToValue(objKey,new Double(d));
}
/**
 * Get the edges of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	i	The value of the key.
 */
public Enumeration enumerateEdgesBySystemKeySetToValue(Object objKey,int i) {
	return enumerateEdgesBySystemKeySetToValue(objKey,new Integer(i));
}
/**
 * Get the edges of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	objValue	An Object object containing the value of the key.
 */
public Enumeration enumerateEdgesBySystemKeySetToValue(Object objKey,Object objValue) {
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateEdgesBySystemKeySetToValue(objKey,objValue);
}
/**
 * Get the edges of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	b	The value of the key.
 */
public Enumeration enumerateEdgesBySystemKeySetToValue(Object objKey,boolean b) {
	return enumerateEdgesBySystemKeySetToValue(objKey,new Boolean(b));
}

/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 */
public Enumeration enumerateEdgesByUserKey(Object objKey){
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateEdgesByUserKey(objKey);
}
/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	ch	The value of the key.
 */
public Enumeration enumerateEdgesByUserKeySetToValue(Object objKey,char ch)
{
	return enumerateEdgesByUserKeySetToValue(objKey,new Character(ch));
}
/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	d	The value of the key.
 */
public Enumeration enumerateEdgesByUserKeySetToValue(Object objKey,double d)
{
	return enumerateEdgesByUserKeySetToValue(objKey,new Double(d));
}
/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	i	The value of the key.
 */
public Enumeration enumerateEdgesByUserKeySetToValue(Object objKey,int i)
{
	return enumerateEdgesByUserKeySetToValue(objKey,new Integer(i));
}
/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	objValue	An Object object containing the value of the key.
 */
public Enumeration enumerateEdgesByUserKeySetToValue(Object objKey,Object objValue){
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateEdgesByUserKeySetToValue(objKey,objValue);
}
/**
 * Get the edges of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	b	The value of the key.
 */
public Enumeration enumerateEdgesByUserKeySetToValue(Object objKey,boolean b)
{
	return enumerateEdgesByUserKeySetToValue(objKey,new Boolean(b));
}
/**
 * Creates an enumeration of the edges belonging to this graph, in reverse order.
 *
 */
public Enumeration enumerateEdgesReversed()
{
	// The reversed walk is safe for removing each edge as it is returned.
	_iEnumerationSize = setEdges.size();
	return _elementsReversed(setEdges);
}
/**
 * Identify all edges belonging to this graph that are links and return the
 * enumeration of the links.
 *
 * @summary	Return an enumeration of the links belonging to this graph.
 */
public Enumeration enumerateLinks()
{
	Vector	vectorLinks	= new Vector();

	Edge	edge;

   	Enumeration enumeration = _enumerateEdges();
	while	(enumeration.hasMoreElements())
	{
		edge	= (Edge)enumeration.nextElement();
		if((edge.isLink()))
		{
			vectorLinks.addElement(edge);
		}
	}

	// isLink is judged by the edge itself, independent of this net's other contents.
	_iEnumerationSize = vectorLinks.size();
	return vectorLinks.elements();
}

/**
	Returns the set of edges that are loops belonging to this net.
	@return	An enumeration of the edges that are loops belonging to this net.
*/
public Enumeration enumerateLoops() {
	Vector	vectorLoops = new Vector();

	Edge	edge;

   	Enumeration enumeration = _enumerateEdges();
	while	(enumeration.hasMoreElements())
	{
		edge = (Edge)enumeration.nextElement();
		if((edge.isLoop()))
		{
			vectorLoops.addElement(edge);
		}
	}

	_iEnumerationSize = vectorLoops.size();
	return vectorLoops.elements();
}

/**
 * Identify all vertices belonging to this net that are roots and
 * return an enumeration of these vertices.
 *
 * @see	Tree
 */
public Enumeration enumerateRoots() {
	Vector vectorRoots = _getRoots();
	_iEnumerationSize = vectorRoots.size();
	return vectorRoots.elements();
}

/**
 * Creates an enumeration of the vertices belonging to this graph.
 */
public Enumeration enumerateVertices() {
	return _enumerateVertices();
}

/**
 * Creates an enumeration of the vertices of this graph that have a certain
 * degree.
 */
public Enumeration enumerateVerticesByDegree(int degree) {

	Vector vectorVertices = new Vector();
	Vertex v;

	Enumeration enumeration = _enumerateVertices();

	while	(enumeration.hasMoreElements())
	{
		v = (Vertex)enumeration.nextElement();
		// Degree comes from the vertex and may count edges held in other nets.
		if	(v.degree()==degree)
		{
			vectorVertices.addElement(v);
		}
	}
	_iEnumerationSize = vectorVertices.size();
	return vectorVertices.elements();
}
public Enumeration enumerateVerticesBySystemKey(Object objKey)
{
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	// The returned vector is built fresh, so the caller may keep it.
	return _getVerticesBySystemKey(objKey).elements();
}
/**
 * Get the vertices of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	ch	The value of the key.
 */
public Enumeration enumerateVerticesBySystemKeySetToValue(Object objKey,char ch)
{
	return enumerateVerticesBySystemKeySetToValue(objKey,new Character(ch));
}
/**
 * Get the vertices of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	d	The value of the key.
 */
public Enumeration enumerateVerticesBySystemKeySetToValue(Object objKey,double d)
{
	return enumerateVerticesBySystemKeySetToValue(objKey,new Double(d));
}
/**
 * Get the vertices of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	i	The value of the key.
 */
public Enumeration enumerateVerticesBySystemKeySetToValue(Object objKey,int i)
{
	return enumerateVerticesBySystemKeySetToValue(objKey,new Integer(i));
}
/**
 * Get the vertices of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	objValue	An Object object containing the value of the key.
 */
public Enumeration enumerateVerticesBySystemKeySetToValue(Object objKey,Object objValue) {
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateVerticesBySystemKeySetToValue(objKey,objValue);
}
/**
 * Get the vertices of the graph that contain the specified key in the systemdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	b	The value of the key.
 */
public Enumeration enumerateVerticesBySystemKeySetToValue(Object objKey,boolean b) {
	return enumerateVerticesBySystemKeySetToValue(objKey,new Boolean(b));
}

/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 */
public Enumeration enumerateVerticesByUserKey(Object objKey) {
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _getVerticesByUserKey(objKey).elements();
}
/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	ch	The value of the key.
 */
public Enumeration enumerateVerticesByUserKeySetToValue(Object objKey,char ch)
{
	return enumerateVerticesByUserKeySetToValue(objKey,new Character(ch));
}
/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	d	The value of the key.
 */
public Enumeration enumerateVerticesByUserKeySetToValue(Object objKey,double d)
{
	return enumerateVerticesByUserKeySetToValue(objKey,new Double(d));
}
/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	i	The value of the key.
 */
public Enumeration enumerateVerticesByUserKeySetToValue(Object objKey,int i)
{
	return enumerateVerticesByUserKeySetToValue(objKey,new Integer(i));
}
/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	objValue	An Object object containing the value of the key.
 */
public Enumeration enumerateVerticesByUserKeySetToValue(Object objKey,Object objValue) {
	if	(objKey==null)
	{
		return GraphObject.EMPTY_ENUMERATION;
	}
	return _enumerateVerticesByUserKeySetToValue(objKey,objValue);
}
/**
 * Get the vertices of the graph that contain the specified key in the userdict.
 *
 * @param	objKey	An Object object containing the key to be searched for.
 * @param	b	The value of the key.
 */
public Enumeration enumerateVerticesByUserKeySetToValue(Object objKey,boolean b) {
	return enumerateVerticesByUserKeySetToValue(objKey,new Boolean(b));
}
/**
 * Creates an enumeration of the vertices belonging to this graph, in reverse order.
 */
public Enumeration enumerateVerticesReversed()
{
	_iEnumerationSize = setVertices.size();
	return _elementsReversed(setVertices);
}

/**
 * Determine if there is a directed edge between vertex1 and vertex2.
 * If either of the specified vertices is not part of the graph's
 * list of vertices, then false is returned.
 *
 * @param	vertex1	The source vertex specified as a Vertex object.
 * @param	vertex2	The other vertex specified as a Vertex object.
 * @return	A boolean object that is true if the graph contains a
 * 	directed edge of vertex1 whose other end is vertex2.
 *
 * @summary	Does the graph contain a directed edge between vertex1 and vertex2?
 */
public boolean existsDirectedEdge(Vertex vertex1,Vertex vertex2) {
	boolean result;

	// Null or foreign vertices give false rather than an exception.
	if	((vertex1==null)||(vertex2==null))
	{
		result = false;
	}
	else
	{
		if	(contains(vertex1)&&contains(vertex2))
		{
			result=_existsDirectedEdge(vertex1,vertex2);
		}
		else
		{
			result=false;
		}
	}
	return result;
}
/**
 * Determine if there is a directed edge from vertex1 to vertex2.
 * If either of the specified vertices is not part of the graph's
 * list of vertices, then false is returned.
 *
 * @param	vertex1	The source vertex specified as a Vertex object.
 * @param	vertex2	The other vertex specified as a Vertex object.
 * @return	A boolean object that is true if the graph contains an
 * 	edge that is directed from vertex1 to vertex2.
 *
 * @summary	Does the graph contain a direct path from vertex1 to vertex2?
 */
public boolean existsDirectedEdgeFromTo(Vertex vertex1,Vertex vertex2) {
	// Unlike existsDirectedEdge, direction matters here: only edges leaving vertex1 are
	// considered.
	boolean result;

	if	((vertex1==null)||(vertex2==null))
	{
		result = false;
	}
	else
	{
		if	(contains(vertex1)&&contains(vertex2))
		{
			result=_existsDirectedEdgeFromTo(vertex1,vertex2);
		}
		else
		{
			result=false;
		}
	}
	return result;
}

/**
 * Determine if one vertex is connected to another vertex.
 * If either of the specified vertices is not part of the graph's
 * list of vertices,then false is returned.
 *
 * @param	vertex1	The first vertex specified as a Vertex object.
 * @param	vertex2	The second vertex specified as a Vertex object.
 * @return	A boolean object that is true if the graph contains an
 *	edge connecting vertex1 and vertex2.
 *
 * @summary	Does the graph contain an edge between vertex1 and vertex2?
 */
public boolean existsEdge(Vertex vertex1,Vertex vertex2) {
	boolean result;

	if	((vertex1==null)||(vertex2==null))
	{
		result = false;
	}
	else
	{
		if(contains(vertex1)&&contains(vertex2))
		{
			result=_existsEdge(vertex1,vertex2);
		}
		else
		{
			result=false;
		}
	}
	return result;
}

/**
 * Determine if there is a path from vertex1 to vertex2.
 * If either of the specified vertices is not part of the graph's
 * list of vertices, then false is returned.
 *
 * @param	vertex1	The source vertex specified as a Vertex object.
 * @param	vertex2	The other vertex specified as a Vertex object.
 * @return	A boolean object that is true if the sets of vertices reachable
 *	from vertex1 and from vertex2 intersect; otherwise, the method returns false.
 *
 * @summary	Does the graph contain a path from vertex1 to vertex2?
 */
public boolean existsPath(Vertex vertex1,Vertex vertex2)
{
	// Starts true and is cleared on any failure. Null or foreign vertices give false.
	boolean result=true;

	if	((vertex1!=null)&&(vertex2!=null))
	{
		if	(contains(vertex1)&&contains(vertex2))
		{
			// Reports a path when the reachable sets of both vertices share at least one vertex.
			// It does not require vertex2 to be reachable from vertex1 specifically.
			Vector reachable =
					vertex1.reachable().and(vertex2.reachable());
			if	(reachable.isEmpty())
			{
				result=false;
			}
		}
		else
		{
			result=false;
		}
	}
	else
	{
		result=false;
	}
	return result;
}

/**
 * Determine if there is an undirected edge between one vertex and another vertex.
 * If either of the specified vertices is not part of the graph's
 * list of vertices, then false is returned.
 *
 * @param	vertex1	The first vertex specified as a Vertex object.
 * @param	vertex2	The second vertex specified as a Vertex object.
 * @return	A boolean object that is true if the graph contains an
 *	undirected edge connecting vertex1 and vertex2.
 *
 * @summary	Does the graph contain an undirected edge between vertex1 and vertex2?
 */
public boolean existsUndirectedEdge(Vertex vertex1,Vertex vertex2) {
	boolean result;

	if	((vertex1==null)||(vertex2==null))
	{
		result = false;
	}
	else
	{
		if	(contains(vertex1)&&contains(vertex2))
		{
			result=_existsUndirectedEdge(vertex1,vertex2);
		}
		else
		{
			result=false;
		}
	}
	return result;
}

/**
 * This method removes all references of a graph from vertices
 * and edge objects and then removes the reference of the vertices to
 * the edges.<P>
 *
 */
protected void finalize()
	throws Throwable
{
	// Finalization deletes the net, detaching its vertices and edges from it.
	super.finalize();
	delete();
}

/**
 * Finds and returns the connected component of this graph containing
 * the specified edge.
 *
 */
public Net findConnectedComponent(Edge edge) {
	// A null edge gives null. A missing edge also gives null, through _findConnectedComponent.
	if(edge==null) return null;

	return _findConnectedComponent(edge);
}

public Net findConnectedComponent(Vertex vertex)
{
	if	(vertex==null)
	{
		return null;
	}

	return _findConnectedComponent(vertex);
}

/**
 * Returns the first edge on the graph's list of edges.
 *
 * @return	A Edge object, which is the first component in
 *				the graph's list of edges.
 *
 * @see #edgeAt(int)
 * @see #lastEdge()
 * @see #firstVertex()
 *
 * @exception	EdgeMissingException	Thrown if the graph has no edges.
 *
 */
public Edge firstEdge()
	throws EdgeMissingException
{
	try
	{
		return (Edge)setEdges.firstElement();
	}
	catch (NoSuchElementException nsee)
	{
		throw new EdgeMissingException("[Net.firstEdge()]");
	}
}

/**
 * Returns the first vertex on the graph's list of vertices.
 * @return	A Vertex object, which is the first component in
 *				the graph's list of vertices.
 * @see	#firstEdge()
 * @see #lastVertex()
 * @see #vertexAt(int)
 * @exception	VertexMissingException	Thrown if the graph has no vertices.
 */
public Vertex firstVertex()
	throws VertexMissingException
{
	try
	{
		return(Vertex)setVertices.firstElement();
	}
	catch	(NoSuchElementException nsee)
	{
		throw new VertexMissingException("[Net.firstVertex()]");
	}
}

/**
 * Get the children of the set of vertices passed in.
 * The set of vertices in the enumeration have edges outgoing from
 * themselves to the children of the vertices.
 *
 * @param	vectorParents	The vertices that are parents.
 * @return	The children of the vertices of the graph.
 *
 */
public Vector getChildren(Vector vectorParents) {
	// Outgoing neighbours of every parent are merged without duplicates. A parent can also appear
	// as a child.
	Vector vectorChildren = new Vector();

	if	(vectorParents!=null)
	{
		Enumeration enumeration = vectorParents.elements();

		while	(enumeration.hasMoreElements())
		{
			Enumeration enumerationChildren =
			((Vertex)enumeration.nextElement()).
				enumerateOutgoingNeighbors(this);
			while(enumerationChildren.hasMoreElements())
			{
				Vertex vertexChild = (Vertex)enumerationChildren.nextElement();
				if	(!vectorChildren.contains(vertexChild))
				{
					vectorChildren.addElement(vertexChild);
				}
			}
		}
		return vectorChildren;
	}

	return vectorChildren;
}

public int getEnumerationSize()
{
	return _iEnumerationSize;
}

public String getKeyRoot()
{
	return _getKeyRoot();
}

public static String getKeyRootDefault()
{
	return _strKeyRootDefault;
}

/**
 * Get the children of the set of vertices passed in that are not part of the
 * same set of vertices.
 *
 * @param	vectorParents	The vertices that are parents.
 * @return	The children of the vertices of the graph.
 *
 */
public Vector getOuterChildren(Vector vectorParents) {
	// Same as getChildren but excludes the parents themselves. For a cycle a -> b -> a with
	// parents {a, b}, the result is empty.
	Vector vectorChildren = new Vector();

	if	(vectorParents!=null)
	{
		Enumeration enumeration = vectorParents.elements();

		while	(enumeration.hasMoreElements())
		{
			Enumeration enumerationChildren =
			((Vertex)enumeration.nextElement()).
				enumerateOutgoingNeighbors(this);
			while(enumerationChildren.hasMoreElements())
			{
				Vertex vertexChild = (Vertex)enumerationChildren.nextElement();
				if	(!vectorChildren.contains(vertexChild)&&(!vectorParents.contains(vertexChild)))
				{
					vectorChildren.addElement(vertexChild);
				}
			}
		}
		return vectorChildren;
	}

	return vectorChildren;
}

/**
 * Get the parents of the set of vertices passed in that are not part of the
 * same set of vertices.
 *
 * @param	vectorParents	The vertices that are children.
 * @return	The parents of the vertices of the graph.
 *
 */
public Vector getOuterParents(Vector vectorParents)
{
	// Incoming neighbours not already in the given set. The parameter holds the children.
	Vector vectorGrandParents = new Vector();

	if	(vectorParents!=null)
	{
		Enumeration enumeration = vectorParents.elements();

		while	(enumeration.hasMoreElements())
		{
			Enumeration enumerationParents =
			((Vertex)enumeration.nextElement()).
				enumerateIncomingNeighbors(this);
			while(enumerationParents.hasMoreElements())
			{
				Vertex vertexParent = (Vertex)enumerationParents.nextElement();
				if	((!vectorGrandParents.contains(vertexParent))&&(!vectorParents.contains(vertexParent)))
				{
					vectorGrandParents.addElement(vertexParent);
				}
			}
		}
		return vectorGrandParents;
	}

	return vectorGrandParents;
}

/**
 * Get the parents of the set of vertices passed in.
 * The set of vertices in the enumeration have edges incoming into
 * themselves from the parents of the vertices.
 *
 * @param	vectorChildren	The vertices that are children.
 * @return	The parents of the vertices of the graph.
 *
 */
public Vector getParents(Vector vectorChildren)
{
	// Incoming neighbours of every child, without duplicates.
	Vector vectorParents = new Vector();

	if	(vectorChildren!=null)
	{
		Enumeration enumeration = vectorChildren.elements();

		while	(enumeration.hasMoreElements())
		{
			Enumeration enumerationParents =
			((Vertex)enumeration.nextElement()).
				enumerateIncomingNeighbors(this);
			while(enumerationParents.hasMoreElements())
			{
				Vertex vertexParent = (Vertex)enumerationParents.nextElement();
				if	(!vectorParents.contains(vertexParent))
				{
					vectorParents.addElement(vertexParent);
				}
			}
		}
		return vectorParents;
	}

	return vectorParents;
}

public Vector getRoots()
{
	return _getRoots();
}

/**
 * Get the vertices that have the specified key defined, either in their
 * system dictionary or in their user dictionary.
 *
 * @param	system	true to search the system dictionaries, false for the user dictionaries.
 * @param	objKey	The key to be searched for.
 * @return	The vertices having the key; empty if the key is null.
 */
public Vector getVerticesByKey(boolean system,Object objKey)
{
	if	(objKey==null)
	{
		return new Vector();
	}
	return	(system)?getVerticesBySystemKey(objKey):
					getVerticesByUserKey(objKey);
}

public Vector getVerticesBySystemKey(Object objKey) {
	if	(objKey==null)
	{
		return new Vector();
	}
	return _getVerticesBySystemKey(objKey);
}

public Vector getVerticesByUserKey(Object objKey)
{
	if	(objKey==null)
	{
		return new Vector();
	}
	return _getVerticesByUserKey(objKey);
}

/**
 * Determine if this graph has edges belonging to other nets.
 *
	@return	<B>true</B> if this net has edges belonging to other nets.
*/
public boolean hasSharedEdges()
{
	Edge edge;
	Enumeration enumeration = enumerateEdges();

	while(enumeration.hasMoreElements())
	{
		edge = (Edge)enumeration.nextElement();
		// A count above one means some other net also holds the edge.
		if	(edge.getNetCount()>1)
		{
			return true;
		}
	}
	return false;
}

/**
 * Determine if this graph has any edges in common with the specified net.
 * @return	true if this net has edges in common with the specified net.
 * @see	#hasSharedEdgesWith(Net[])
 * @see	#hasSharedVerticesWith(Net)
*/
public boolean hasSharedEdgesWith(Net net)
{
	Enumeration enumeration = enumerateEdges();
	while	(enumeration.hasMoreElements())
	{
		if	(net.contains((Edge)enumeration.nextElement()))
		{
			return true;
		}
	}
	return false;
}

/**
	Are there any edges in common with this net and the specified nets.

	@see	Net#hasSharedEdges()
	@see	Net#hasSharedVerticesWith(Net)
*/
public boolean hasSharedEdgesWith(Net[] net)
{
	Enumeration enumeration = enumerateEdges();
	while	(enumeration.hasMoreElements())
	{
		Edge edge = (Edge)enumeration.nextElement();
		// The first edge found in any of the given nets ends the search.
		for(int index=0;index<net.length;index++)
		{
			if	(net[index].contains(edge))
			{
				return true;
			}
		}
	}
	return false;
}

public boolean hasSharedVertices()
{
	Vertex vertex;
	Enumeration enumeration = enumerateVertices();

	while(enumeration.hasMoreElements())
	{
		vertex = (Vertex)enumeration.nextElement();
		if	(vertex.getNetCount()>1)
		{
			return true;
		}
	}
	return false;
}

public boolean hasSharedVerticesWith(Net net)
{
	Enumeration enumeration = enumerateVertices();
	while	(enumeration.hasMoreElements())
	{
		if	(net.contains((Vertex)enumeration.nextElement()))
		{
			return true;
		}
	}
	return false;
}

public boolean hasSharedVerticesWith(Net []net_array)
{
	Enumeration enumeration = enumerateVertices();
	while	(enumeration.hasMoreElements())
	{
		Vertex vertex = (Vertex)enumeration.nextElement();
		for(int i=0;i<net_array.length;i++)
		{
			if	(net_array[i].contains(vertex))
			{
				return true;
			}
		}
	}
	return false;
}

/**
 * Returns an Edge object from the graph's list of edges at the specified index.
 * The first edge in the graph's list is at index 0.  If index is equal to or
 * greater than the number of edges in the list, an exception is thrown.
 *
 * @param	i	A int object containing the index where the Edge is stored.
 *
 * @return	An Edge object that is stored at the specified index in the graph's
 *		list of edges.
 *
 * @see #edgeAt(int)
 * @see #vertexAt(int)
 *
 * @exception	EdgeMissingException	An EdgeMissingException is
 *		thrown if the index is less than 0 or not less than the size
 *		of the graph's list of edges.
 */
public Edge indexEdge(int i)
	throws EdgeMissingException
{
	// Translates an out-of-range index into the graph's own missing-edge exception.
	try
	{
		return (Edge)setEdges.elementAt(i);
	}
	catch(ArrayIndexOutOfBoundsException e)
	{
		System.out
		.println("[[ArrayIndexOutOfBoundsException for indexEdge("+i+")]]");
		throw new EdgeMissingException("[[indexEdge()]]");
	}
}

/**
 * Returns a Vertex object from the graph's list of vertices at the
 * specified index.  The first vertex in the graph's list is at index 0.
 * If index is equal to or greater than the number of vertices in the list,
 * an exception is thrown.
 *
 * @param	i	A int object containing the index where the Vertex is stored.
 *
 * @return	A Vertex object that is stored at the specified index in the graph's
 *		list of vertices.
 *
 * @see #vertexAt(int)
 * @see #edgeAt(int)
 *
 * @exception	VertexMissingException	An VertexMissingException is
 *		thrown if the index is less than 0 or not less than the size
 *		of the graph's list of vertices.
 */
public Vertex indexVertex(int i)
	throws VertexMissingException
{
	try
	{
		return (Vertex)setVertices.elementAt(i);
	}
	catch(ArrayIndexOutOfBoundsException e)
	{
		System.out
		.println("[[ArrayIndexOutOfBoundsException for indexVertex("+i+")]]");
		throw new VertexMissingException("[[indexVertex()]]");
	}
}

/**
 * Inserts the edge specified as an argument at the
 * specified position in the graph's list of edges.
 * The graph's list of edges will grow by one (one
 * new edge).
 * The bounds specified must be a number equal to or
 * greater than 0 and less than or equal to the current
 * size of the vector.  An index 0 specifies that this
 * object is added to the beginning of the vector;
 * specifying an index equal to the current size of
 * the vector specifies that the object is added to the
 * end of the vector.
 * @param	edge	The Edge object whose component
 *		is to be added to the graph's list of edges
 * @param	i	The index at which the object
 *		component is to be inserted.
 *
 * @summary	Adds the specified component to the specified position
 *
 * @see #insertVertexAt(Vertex,int)
 * @see #removeEdgeAt(int)
 * @see #setEdgeAt(Edge,int)
 *
 * @exception EdgeExistsException  Thrown if the edge is already part of
 * 	the graph's list of edges.
 */
public void insertEdgeAt(Edge edge, int i) throws ArrayIndexOutOfBoundsException, EdgeExistsException {
	// Unlike add(Edge), this neither consults validEdge nor adds the edge's ends to setVertices.
	if (setEdges.contains(edge))
	{
		throw new EdgeExistsException("[insertEdgeAt()]");
	}
	setEdges.insertElementAt(edge,i);
	_addEdge(edge);
}

/**
 * Inserts the vertex specified as an argument at the
 * specified position in the graph's list of vertices.
 * The graph's list of vertices will grow by one (one
 * new vertex).
 * The bounds specified must be a number equal to or
 * greater than 0 and less than or equal to the current
 * size of the vector.  An index 0 specifies that this
 * object is added to the beginning of the vector;
 * specifying an index equal to the current size of
 * the vector specifies that the object is added to the
 * end of the vector.
 * @param	vertex	The Vertex object whose component
 *		is to be added to the graph's list of vertices
 * @param	i	The index at which the object
 *		component is to be inserted.
 *
 * @summary Adds the specified component to the specified position
 *
 * @see #insertEdgeAt(Edge,int)
 * @see #removeVertexAt(int)
 * @see #setVertexAt(Vertex,int)
 *
 * @exception VertexExistsException	Thrown if the specified vertex
 * 	already is part of the graph's list of vertices.
 */
public void insertVertexAt(Vertex vertex, int i) throws ArrayIndexOutOfBoundsException, VertexExistsException {
	if (setVertices.contains(vertex))
	{
		throw new VertexExistsException("[insertVertexAt()]");
	}
	// The vertex is placed at the given index. An out-of-range index throws before the vertex gets
	// its back reference.
	setVertices.insertElementAt(vertex,i);
	vertex.add(this);
}

/**
 * Traverses ignoring direction, so a digraph counts as connected when it is weakly connected. The
 * count of reached vertices is compared with the total.
 */
public boolean isConnected()
{
	int size		= 0;
	try
	{
		// Visiting all vertices in the graph from an undirected point of view
		Enumeration enumeration = enumerateBreadthFirstTraversal(firstVertex(),null,true);

		while(enumeration.hasMoreElements())
		{
			size++;
			enumeration.nextElement();
		}
	}
	catch (VertexMissingException vme)
	{
		// An empty graph is reported connected.
		return true;   // An empty graph is vacuously connected.
	}

	return	(size==sizeVertices());
}

/**
 * Determine if the graph is directed.
 * A graph is directed when none of its edges is undirected.
 *
 * @summary	Is the graph a digraph?
 */
public boolean isDirected()
{
	// A graph with no edges counts as directed here and also as undirected in isUndirected.
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		if	(((Edge)enumeration.nextElement()).isUndirected())
		{
			return false;
		}
	}
	return true;
}

/**
 * Emptiness is judged by vertices alone, since an edge always brings its ends.
 */
public boolean isEmpty() {
	return setVertices.isEmpty();
}

/**
 * Determine if this net is a graph.
 * @return	always false for a Net.
*/
public boolean isGraph()
{
	return false;
}

public boolean isKRegular(int k) {
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		if	(((Vertex)enumeration.nextElement()).degree()!=k)
		{
			return false;
		}
	}
	return true;
}

/**
 * Determine if the graph consists of two vertices and edge connecting them.
 *
 * @summary	Does the graph consist of two vertices and an edge connecting them?
 */
public boolean isLink() {
	Vertex	vertex;

	Edge	edge;

	boolean result = false;

	// The single edge must join the two vertices in either orientation.
	if	(setVertices.size()==2&&setEdges.size()==1)
	{
		try
		{
			vertex = firstVertex();
			Vertex vertex2 = lastVertex();
			edge = firstEdge();

			Vertex vertex3 = edge.getFromVertex();
			Vertex vertex4 = edge.getToVertex();

			result = ((vertex==vertex3)&&(vertex2==vertex4)) ||
					  ((vertex==vertex4)&&(vertex2==vertex3));
		}
		catch(VertexMissingException vme) { }
		catch (EdgeMissingException eme) { }
	}

	return result;
}

/**
 * Determine if this net is a loop.
*/
public boolean isLoop()
{
	Vertex	vertex;

	Edge	edge;

	boolean result = false;

	// The single edge must start and end at the only vertex.
	if	(setVertices.size()==1&&setEdges.size()==1)
	{
		try
		{
			vertex = firstVertex();
			edge = firstEdge();

			Vertex v1 = edge.getFromVertex();
			Vertex v2 = edge.getToVertex();

			if	((vertex==v1)&&(vertex==v2))
			{
				result = true;
			}
		}
		catch(VertexMissingException vme) { }
		catch (EdgeMissingException eme) { }
	}

	return result;
}

/**
 * Determine if the graph is a path.
 *
 * @summary	Is the graph a linked list?
 */
public boolean isPath()
{
	// Always returns false.
	boolean result = false;
	return result;
}

public boolean isRegular() {
	// Uses the first vertex's degree as the target. An empty graph is therefore regular, with
	// degree 0.
	int degree=0;
	Enumeration enumeration = _enumerateVertices();
	if	(enumeration.hasMoreElements())
	{
		degree = ((Vertex)enumeration.nextElement()).degree();
	}
	return isKRegular(degree);
}

public boolean isRelation() {
	return false;
}

/**
 * Determine if the graph is a tree.
 * A graph is a tree when it is connected and there does <i>not</i>
 * exist a distinct path between any two vertices of the graph.<P>
 *
 * @summary	Does the graph have any loops?
 */
public boolean isTree() {
	boolean result = true;

	Enumeration enumeration = null;

	// Any Tree instance is accepted without inspection.
	if (this instanceof Tree) {
		result = true;
	} else {
		// Cleaning the vertices and defining a key that is to be used to
		// identify visited trees.  Each tree branch that is visited
		// will have this key set to true.
		String strKey = defUniqueSystemKey(null,false);

		enumeration = _enumerateVertices();

		Vertex current;
		boolean explored = false;

		while(enumeration.hasMoreElements())
		{
			current = (Vertex)enumeration.nextElement();

			try
			{
				if(current.systemdict.getBoolean(strKey))
				{
					continue;
				}
			}
			catch(KeyMissingException kme)
			{
				// A vertex without the key is skipped rather than explored.
				continue;
			}

			// A second unreached vertex lies in another part, so the net is not connected.
			if	(explored || !_isTreeBranch(current,strKey))
			{
				result = false;
				break;
			}
			explored = true;
		}

		// Removes the scratch key from the net, its vertices and edges, even when the check ends
		// early.
		undefSystemKey(strKey);
	}
	return result;
}

/**
 * Determine if the graph is undirected.
 * A graph is undirected when none of its edges is directed.
 *
 * @summary	Is the graph not a digraph?
 */
public boolean isUndirected()
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		if	(((Edge)enumeration.nextElement()).isDirected())
		{
			return false;
		}
	}
	return true;
}

/**
 * Returns the last component of the graph's list of edges.
 *
 * @return	The Edge object from the end of the graph's list of edges.
 *
 * @see #firstEdge()
 * @see #lastVertex()
 * @see #edgeAt(int)
 * @see #remove(Edge)
 *
 * @exception	EdgeMissingException	Thrown if the graph has no edges.
 *
 */
public Edge lastEdge()
	throws EdgeMissingException
{
	try
	{
		return (Edge)setEdges.lastElement();
	}
	catch (NoSuchElementException nsee)
	{
		throw new EdgeMissingException("[Net.lastEdge()]");
	}
}

/**
 * Returns the last vertex of the graph's list of vertices.
 * @return	The Vertex object from the end of the graph's list of vertices.
 * @see	#firstVertex()
 * @see #lastEdge()
 * @see #vertexAt(int)
 * @see	#remove(Vertex)
 * @exception	VertexMissingException	Thrown if the graph has no vertices.
 */
public Vertex lastVertex()
	throws VertexMissingException {
	try
	{
		return (Vertex)setVertices.lastElement();
	}
	catch(NoSuchElementException nsee)
	{
		throw new VertexMissingException("[Net.lastVertex()]");
	}
}

public void print(PrintStream ps,int iLevelIndentation) {
	int level = iLevelIndentation;
	// Each nested section is indented two more spaces than its heading.
	Util.printlnIndented(ps,level,"Net:");
	level += 2;

	Util.printlnIndented(ps,level,"systemdict:");
	level += 2;
	systemdict.print(ps,level);
	level -= 2;

	Util.printlnIndented(ps,level,"userdict");
	level += 2;
	userdict.print(ps,level);
	level -= 2;

	Util.printlnIndented(ps,level,"Vertices");
	level += 2;
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).print(ps,level);
	}

	level -= 2;

	Util.printlnIndented(ps,level,"Edges");
	level += 2;
	enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).print(ps,level);
	}
}

/**
 * Removes the edge specified as an argument from the graph's list of edges.
 * This method also removes the reference of this graph from the edge.
 *
 * @param	edge		The Edge object to be removed from the graph's list of edges.
 * @return	Boolean object indicating if the specified edge was removed
 *
 * @see #contains(Edge)
 * @see	#removeEdgeAt(int)
 * @see	#remove(Vertex)
 */
public synchronized boolean remove(Edge edge)
{
	if 	(edge==null)
	{
		return false;
	}
	if	(setEdges.contains(edge))
	{
		// Vertices drop the edge only when this net is its last holder. Edges shared with other
		// nets stay attached to their ends.
		if	(edge.getNetCount()==1)
		{
			edge.getFromVertex().remove(edge);
			edge.getToVertex().remove(edge);
		}
		// Clears the edge's back reference before dropping it from setEdges. This is the order
		// removeEdge expects.
		edge.remove(this);
		removeEdge(edge);
		return true;
	}
	return false;
}

/**
 * Removes the vertex specified as an argument from the graph's list of vertices.
 * The method also removes the vertex's edges from this graph and the
 * reference of this graph from the vertex.
 *
 * @param	vertex		The Vertex object to be removed from the graph's list of vertices.
 * @return	Boolean object indicating if the specified vertex was removed
 *
 * @see #contains(Vertex)
 * @see	#removeVertexAt(int)
 * @see	#remove(Edge)
 */
public synchronized boolean remove(Vertex vertex)
{
	if 	(vertex==null)
	{
		return false;
	}

	if	(setVertices.contains(vertex))
	{
		// Edges touching the vertex are removed first, so no edge in this net is left with a
		// missing end. The vertex's edge list is read while edges are removed from it.
		Enumeration enumeration = vertex.enumerateEdges(this);
		while(enumeration.hasMoreElements())
		{
			remove((Edge)enumeration.nextElement());
		}
		vertex.remove(this);
		setVertices.removeElement(vertex);
		return true;
	}
	return false;
}

/**
 * Remove the specified vertices from this graph.
 *
 * @return	true if all vertices in the specified set of vertices were removed from this graph.
 */
public boolean remove(Vector vectorVertices)
{
	// A null vector returns false. An empty vector returns true.
	boolean result	= false;
	if	(vectorVertices!=null)
	{
		result = _remove(vectorVertices);
	}
	return result;
}

/**
 * Removes the edge from the graph's internal list of edges.
* Note that this method should only be called <i>after</i> the graph
* is removed from the edge's graph list and the edge is removed
* from the vertices' lists.
*
 * @param	edge	The Edge object to be removed from the
 *		graph's internal list of edges.
 * @return	Boolean object that is true if the object was
 * 		successfully removed from the graph's list of edges.
 *
 * @see	#removeEdgeAt(int)
 * @see	#edgeAt(int)
 *
 * @summary	Removes the specified component from the graph's list of edges.
 *
 */
synchronized boolean removeEdge(Edge edge)
{
	// Removes from the set only. Back references are the caller's responsibility, as remove(Edge)
	// handles them.
	return setEdges.removeElement(edge);
}

/**
 * Removes the edge from the graph's list of edges at the specified
 * position.
 *
 * @param	i	The index of the edge to be removed
 *
 * @see #insertEdgeAt(Edge,int)
 * @see #edgeAt(int)
 * @see #removeVertexAt(int)
 *
 * @exception ArrayIndexOutOfBoundsException	An exception is
 *	thrown only if  a number less than 0 or an index greater
 *	than or equal to the size of the graph's list of edges is specified.
 *
 */
public void removeEdgeAt(int i)
	throws ArrayIndexOutOfBoundsException
{
	// An out-of-range index throws before anything is removed.
	remove(edgeAt(i));
}

/**
 * Removes the vertex from the graph's list of vertices at the specified position.
 * @param	i	The index of the vertex to be removed
 * @see	#insertVertexAt(Vertex,int)
 * @see	#vertexAt(int)
 * @see	#removeEdgeAt(int)
 * @exception ArrayIndexOutOfBoundsException	An exception is
 *	thrown only if  a number less than 0 or an index greater
 *	than or equal to the size of the graph's list of vertices is specified.
 */
public void removeVertexAt(int i) throws ArrayIndexOutOfBoundsException{
	remove(vertexAt(i));
}

/**
 * Set the drawable for each edge in the graph.
 *
 * @param	drawable	The drawable for each edge contained in the graph's list of edges.
 *
 * @see	Edge#setDrawable(Drawable)
 * @see #setDrawableVertices(Drawable)
 * @see Drawable
 */
public void setDrawableEdges(Drawable drawable) {
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).setDrawable(drawable);
	}
}

/**
 * Set the drawable for each vertex in the graph.
 *
 * @param	drawable	The drawable for each vertex contained in the graph's list of vertices.
 *
 * @see	#setDrawableEdges(Drawable)
 * @see Vertex#setDrawable(Drawable)
 * @see Drawable
 */
public void setDrawableVertices(Drawable drawable) {
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).setDrawable(drawable);
	}
}

/**
 * Sets the component of the graph's list of edges at the specified index
 * with the component argument.  The original value that was a component
 * in the graph's list of edges is discarded.  The index is specified
 * must be a number equal to or greater than 0 and less than the size
 * of the graph's list of edges.
 * @param	edge	The edge component to serve as replacement.
 * @param	index	The index specified where the component is to be replaced.
 *
 * @see	#setVertexAt(Vertex,int)
 * @see	#insertEdgeAt(Edge,int)
 * @see	#removeEdgeAt(int)
 *
 * @exception	EdgeExistsException	Indicates that the edge already
 *		exists in the list of edges of the graph.
 * @exception	java.lang.ArrayIndexOutOfBoundsException	An exception
 *		is thrown only if  a number less than 0 or greater than the
 * 		size of the graph's list of edges is specified.
 *
 */
public void setEdgeAt(Edge edge,int index) throws ArrayIndexOutOfBoundsException, EdgeExistsException  {

	// A null edge is ignored silently.
	if	(edge==null)
	{
		return;
	}
	if	(contains(edge))
	{
		throw new EdgeExistsException("[Net.setEdgeAt()]");
	}
	// Removes the old edge and inserts the new one at the same position, so the index keeps its
	// meaning. The old edge's back references are cleared by remove.
	remove(edgeAt(index));
	insertEdgeAt(edge,index);
}

/**
 * null makes the net fall back to the static default key.
 */
public void setKeyRoot(String strKey)
{
	_strKeyRoot = strKey;
}

public static void setKeyRootDefault(String strKey)
{
	// null and empty keys are ignored, so the default is never blank.
	if (strKey==null || strKey.equals("")) { return; }
	_strKeyRootDefault = strKey;
}

/**
 * Set the specified vertex to a root vertex in the graph's structure.
 *
 * @param	vertex	The vertex in this graph to be marked as root.  If the
 *		specified vertex is not in the vertex list of the graph, then the
 *		root property for the vertex is not set.
 * @param	root	If true, then the vertex is marked as a root
 *
 * @see	#enumerateRoots()
 */
public void setRoot(Vertex vertex,boolean root) {
	if	(vertex==null)
	{
		return;
	}
	// Foreign vertices are reported and left unchanged.
	if	(contains(vertex))
	{
		_setRoot(vertex,root);
	}
	else
	{
		System.out
		.println("[Net.setRoot("+vertex+","+root+")] Cannot set the root for a vertex that does not belong to this graph.  Use add(Vertex) to add the vertex to the graph before trying to set the vertex as root.");
	}
}

/**
 * Set the specified vertex to a unique root of the graph.  All other vertices
 * in the graph's structure are reset as non-root vertices.  Graphs that are
 * not trees should have a unique root per connected component, otherwise there
 * is no guarantee as to which vertex will be called 'root'.
 *
 * @param	vertex	The vertex in this graph to be marked as root.  If the
 *		specified vertex is not in the vertex list of the graph, then the
 *		root property for the vertex is not set.
 *
 * @see	#enumerateRoots()
 * @see	#setUniqueRootInComponent(Vertex)
 */
public void setUniqueRoot(Vertex vertex)
{
	if	(vertex==null)
	{
		return;
	}
	// Foreign vertices are ignored silently.
	if	(setVertices.contains(vertex))
	{
		_setUniqueRoot(vertex);
	}
}

/**
 * Set the specified vertex as the unique root of the connected component
 * containing it.
 *
 * @summary	Set the root for the connected component containing the vertex.
 *
 * @see	#enumerateRoots()
 * @see	#setRoot(Vertex,boolean)
 * @see	#setUniqueRoot(Vertex)
 */
public void setUniqueRootInComponent(Vertex vertex) {
	if	(vertex==null)
	{
		return;
	}

	// The component is a temporary net sharing the vertices, so root flags set through it land on
	// the original vertices.
	Net	component	= _findConnectedComponent(vertex);
	if	(component==null)
	{
		return;
	}
	component.setUniqueRoot(vertex);
	// Deleting the temporary component removes the back references it added to those vertices and
	// edges.
	component.delete();
}

/**
 * Sets the component of the graph's list of vertices at the specified index
 * with the component argument.  The original value that was a component in the
 * graph's list of vertices is discarded.  The index is specified must be a number
 * equal to or greater than 0 and less than the size of the graph's list of vertices.
 *
 * @param	vertex	The vertex component to serve as replacement.
 * @param	index	The index specified where the component is to be replaced.
 *
 * @see	#setEdgeAt(Edge,int)
 * @see	#insertVertexAt(Vertex,int)
 * @see	#removeVertexAt(int)
 *
 * @exception	VertexExistsException	Indicates that the vertex already
 *		exists in the list of vertices of the graph.
 * @exception	java.lang.ArrayIndexOutOfBoundsException	An exception
 *		is thrown only if  a number less than 0 or greater than the
 * 		size of the graph's list of vertices is specified.
 *
 */
public void setVertexAt(Vertex vertex,int index)
	throws ArrayIndexOutOfBoundsException, VertexExistsException {
	if	(vertex==null)
	{
		return;
	}
	if	(contains(vertex))
	{
		throw new VertexExistsException("[Net.setVertexAt()");
	}
	// Removes the old vertex with all its edges in this net before inserting the new one at the
	// same index.
	remove(vertexAt(index));
	insertVertexAt(vertex,index);
}

/**
 * Get the number of edges directly stored in the graph, not including those
 * belonging to the vertices of the graph.
 */
public int sizeEdges()
{
	return setEdges.size();
}

/**
 * Get the number of vertices directly stored in the graph, not including
 * those belonging to the edges of the graph.
 */
public int sizeVertices()
{
	return setVertices.size();
}

/**
 * toString is reimplemented using every element of the graph
 */
public String toString()
{
	StringBuffer buffer = new java.lang.StringBuffer();
	buffer.append("Vertices: \n{\n");
    Enumeration enumeration;
	enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		Vertex vertex = (Vertex)enumeration.nextElement();
		buffer.append("  "+vertex.toString()+" \n");
	}
	buffer.append("}\n");
	buffer.append(" Edges: \n{\n");
	enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		Edge edge = (Edge)enumeration.nextElement();
		buffer.append("  "+edge.toString()+" \n");
	}
	buffer.append("}");
	return	buffer.toString();
}

/**
 * Removes a key and associated value from all edges in the graph. Method is
 * used to remove the association from the edges of a previous call to
 * defEdgeUniqueSystemKey without removing the key from the graph's dictionary.
 * @param objKey The key to be removed from the graph's edges.
 */
public void undefEdgeSystemKey(Object objKey) {
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).systemdict.undef(objKey);
	}
}

/**
 * Removes a key and associated value from all edges in the graph without
 * removing the key from the graph's dictionary.
 * @param objKey The key to be removed from the graph's edges.
 */
public void undefEdgeUserKey(Object objKey)
{
	Enumeration enumeration = _enumerateEdges();
	while(enumeration.hasMoreElements())
	{
		((Edge)enumeration.nextElement()).userdict.undef(objKey);
	}
}

/**
 * Removes a key and associated value from the graph, its vertices and its edges.
 * @param objKey The key to be removed.
 */
public void undefSystemKey(Object objKey)
{
	undefVertexSystemKey(objKey);
	undefEdgeSystemKey(objKey);
	systemdict.undef(objKey);
}

/**
 * Removes a key and associated value from the graph, its vertices and its edges.
 * @param objKey The key to be removed.
 */
public void undefUserKey(Object objKey)
{
	undefVertexUserKey(objKey);
	undefEdgeUserKey(objKey);
	userdict.undef(objKey);
}

/**
 * Removes a key and associated value from all vertices in the graph. Method is
 * used to remove the association from the vertices of a previous call to
 * defVertexUniqueSystemKey without removing the key from the graph's dictionary.
 * @param objKey The key to be removed from the graph's vertices.
 */
public void undefVertexSystemKey(Object objKey) {
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).systemdict.undef(objKey);
	}
}

/**
 * Removes a key and associated value from all vertices in the graph without
 * removing the key from the graph's dictionary.
 * @param objKey The key to be removed from the graph's vertices.
 */
public void undefVertexUserKey(Object objKey) {
	Enumeration enumeration = _enumerateVertices();
	while(enumeration.hasMoreElements())
	{
		((Vertex)enumeration.nextElement()).userdict.undef(objKey);
	}
}

/**
 * Determine if the edge is valid for this net.  By default an edge is valid
 * unless it already belongs to this net.
 *
 * @summary	Is the edge valid for this net?
 */
protected boolean validEdge(Edge edge) {
	// This is the hook subclasses override to restrict edges. Returning false makes add(Edge)
	// refuse the edge without changes.
	if	(setEdges.contains(edge))
	{
		return false;
	}
	return true;
}

/**
 * Returns the vertex from the graph's list of vertices at the specified index.
 * The first vertex in the graph's list is at index 0.  If index is equal to or
 * greater than the number of vertices in the list, an exception is thrown.
 *
 * @param	index	A int object containing the index where the Vertex is stored.
 *
 * @return	An Vertex object that is stored at the specified index in the graph's
 *		list of vertices.
 *
 * @see #edgeAt(int)
 * @see #indexVertex(int)
 *
 * @exception	java.lang.ArrayIndexOutOfBoundsException	An exception
 *			is thrown only if  a number less than 0 or an index greater
 * 			than or equal to the size of the graph's vertices list is specified.
 */
public Vertex vertexAt(int index)
	throws ArrayIndexOutOfBoundsException
{
	return (Vertex)setVertices.elementAt(index);
}

/**
 * Returns the position where the specified edge component occurs in
 * the graph's list of edges.
 *
 */
public int whereEdge(Edge edge) throws EdgeMissingException {
	// Lookup is linear in the edge count, and the index is the edge's position in insertion order.
	int result = setEdges.indexOf(edge);
	if (result==-1)
	{
		throw new EdgeMissingException("[whereEdge()]");
	}
	return result;
}

/**
 * Returns the position where the specified vertex component occurs in
 * the graph's list of vertices.
 */
public int whereVertex(Vertex vertex) throws VertexMissingException {
	// This is the vertex counterpart, and it throws when the vertex is not in this net.
	int result = setVertices.indexOf(vertex);
	if (result==-1)
	{
		throw new VertexMissingException("[whereVertex()]");
	}
	return result;
}

}
