package com.ibm.graph;

import com.ibm.research.util.Dict;
import com.ibm.research.util.KeyMissingException;
import com.ibm.research.util.Throw;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A single-tree is a rooted tree connected by the proper (directed)
 * edges.  Note that single-trees contain <i>acyclic</i> graph
 * objects; consequently, the edges in a single-tree must respect a
 * <i>parent-to-child</i> relationship.  Undirected edges are not
 * meant to be used because they imply the reverse (child-to-parent)
 * relationship.
 *
 * <b>Insertions, deletions, and validation.</b>
 *
 * When nodes are inserted and deleted in a single- tree, edges are
 * inserted and deleted, respectively.  The <i>orientation</i> of all
 * (directed) edges contained in a single-tree must conform to the
 * parent-to-child relationship of a rooted tree.  Whenever the root
 * of a single-tree is changed, moreover, the orientation of every
 * edge on the path between the former and present roots is reversed.
 *
 * When a method explicitly calls for an edge to be <i>inserted</i>
 * into a single-tree, it will be directed from parent-to-child.
 * Conversely, if an edge must be <i>deleted</i> from a single-tree,
 * then that edge is first identified by its location in the tree
 * relative to its parent vertex.
 */

public class SingleTree extends Tree 
{
    /* ---------------------------------------- constants */
    // <output formatting>
    private String _INDENTATION = "  "; 
    // </output formatting> 

    /* ---------------------------------------- class attributes */
    /** A printable identifier for this class. */
    private final static String _strClassName = "SingleTree"; 

    /** Default name of the parent key. */
    private static String _strKeyParentDefault = "%%Parent"; 

    /* ---------------------------------------- XError class attributes */
    /** Message indicating a parameter is null. */ 
    private static String X_NULL_TREE = "Null tree."; 
    /** Message indicating a vertex parameter is not the parent of the child vertex. */ 
    private static String X_NOT_CHILD = "Not child of parent."; 
    /** Message indicating a vertex parameter is not in the tree. */ 
    private static String X_NOT_IN_TREE = "Tree does not contain vertex.";
    /** Message indicating a vertex parameter is a leaf. */ 
    private static String X_LEAF_VERTEX = "Vertex is a leaf.";
    /** Message indicating a vertex parameter is the root. */ 
    private static String X_ROOT_VERTEX = "Vertex is the root.";
    /** Message indicating two trees share one or more graph objects. */ 
    private static String X_SHARED_VERTICES = "Trees share common graph-objects.";

    /* ---------------------------------------- singleton attributes */ 
    /** Name of the parent key. */
    private static String _strKeyParent = null; 

    /* ---------------------------------------- constructors */
    /** 
     * Constructs an empty single-tree. 
     *
     * An empty single-tree is one with no vertices and, therefore,
     * one with no root.  
     * 
     * @see #isEmpty */
    public SingleTree() { }

    /** 
     * Constructs a single-tree with the vertex, <code>theRoot</code>,
     * as the root.  
     * 
     * @see #isEmpty */
    public SingleTree( Vertex theRoot ) 
    {
	// The root is added to the empty tree and flagged in this tree's dictionary for that vertex.
	_setRoot( theRoot ); 
    }

    /* ---------------------------------------- private methods */
    /** Return a string representated the method call
     * <code>_checkParmIndexForGet(theVertex,iIndex)</code>. */
    private final String __checkParmIndexForGetMethod( Vertex theVertex, int iIndex )
    {
    	return new StringBuffer( "_checkParmIndexForGet(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_checkParmIndexForInsert(theVertex,iAtIndex)</code>. */
    private final String __checkParmIndexForInsertMethod( Vertex theVertex, int iAtIndex )
    {
    	return new StringBuffer( "_checkParmIndexForInsert(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iAtIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_getParentEdgeIndexMethod(theVertex,theMethodName)</code>. */
    private final String __getParentEdgeIndexMethod( Vertex theVertex, String theMethodName )
    {
    	return new StringBuffer( "_getParentEdgeIndexMethod(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theMethodName )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Copies a <code>subtree</code> rooted at <code>theRoot</code>
     * <i>from</i> a source tree <i>to</i> a destination tree,
     * <code>newHome</code>.
     *
     * Copying this subtree involves adding the included edges to the
     * destination tree.  The source tree keeps its edges.
     *
     * This method recurses on every incident neighbor reached over an
     * edge that is <i>not</i> to the vertex's parent.  
     *
     * @param theRoot root of the subtree to be copied.
     * @param subtree the source tree.  
     * @param newHome the destination tree.  
     * @param theMethodName the method name of the caller.  */
    private void _addSubTree( Vertex theRoot, SingleTree subtree, SingleTree newHome, String theMethodName )
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( GraphObject.out, _strClassName, _addSubTreeMethod( theRoot, newHome, theMethodName), "{" ); 
		    
	Vertex theNeighbor = null; 
	Edge theEdge; 

	// recursively add edges and their vertices: 
	for ( Enumeration enum_E = theRoot.enumerateEdges( subtree ); 
	      enum_E.hasMoreElements(); 
	      ) 
	{ theEdge = (Edge)(enum_E.nextElement()); 

	try { theNeighbor = theEdge.getOtherVertex( theRoot );
	} catch( VertexMissingException JUSTCATCHIT ) { Throw.throwError( _strClassName, theMethodName, 
									  "Unexpected vertex-missing-exception. BUG?!" );
	}		
	
	// recurse only if the adjacent vertex is not the parent: 
	if ( theNeighbor != _getParent( theRoot ) )
	{ 
	    // add the new tree to the edge and have the new tree acquire the edge: 
	    if ( ( theEdge.add( newHome ) != true ) 
		 || ( newHome.add( theEdge ) != true ) )
		Throw.throwError( _strClassName, theMethodName, "Could not add tree to edge's net-set. BUG?!" ); 
		
	    // recurse: 
	    _addSubTree( theNeighbor, subtree, newHome, theMethodName ); 
	}
	}

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( GraphObject.out, _strClassName, _addSubTreeMethod( theRoot, newHome, theMethodName), "}" ); 
    }

    /** Return a string representating the method call
     * <code>_addSubTreeMethod( theRoot, newHome, theMethodName)</code> 
     * on this tree. */
    private String _addSubTreeMethod( Vertex theRoot, SingleTree newHome, String theMethodName )
    {
    	return new StringBuffer( "_addSubTreeMethod(" )
    	    .append( theRoot )
    	    .append( "," )
    	    .append( newHome )
    	    .append( "," )
    	    .append( theMethodName )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Validate the parameter, <code>theChild</code> as one that
     * <i>can</i> be inserted into this tree.  If an error is
     * detected, this method returns the error message; otherwise,
     * upon success, this method returns <code>null</code>.  
     * 
     * @param theChild vertex candidate for the child of an existing
     * vertex <i>within</i> this tree.
     * @return an error message if <code>theChild</code> cannot be
     * inserted into this tree or <code>null</code> upon success. */
    private String _checkParmChild( Vertex theChild )
    { 
	// check vertex: 
	if ( theChild == null ) 
	    return Net.X_NULL_VERTEX; 
	// A vertex already in the tree would get a second parent edge, so only outside vertices are
	// accepted as new children.
	if ( this.contains( theChild ) ) 
	    return new StringBuffer( "Child already belongs to tree (" )
	    	.append( this )
		.append( ")." )
		.toString();
	    
	return null; 
    }

    /** 
     * Validate the parameter, <code>theChild</code>, as one that is a
     * child of an existing parent vertex <i>within</i> this tree.  If
     * an error is detected, this method returns an appropriate error
     * message; otherwise, upon success, this method returns
     * <code>null</code>.
     * 
     * @param theChild vertex candidate for the child of an existing
     * vertex <i>within</i> this tree.
     * @return an error message if <code>theChild</code> is not a
     * child or <code>null</code> upon success.  */
    private String _checkParmHasChild( Vertex theChild )
    { 
	// check vertices for errors: 
	if ( theChild == null ) 
	    return Net.X_NULL_VERTEX; 
	if( contains( theChild ) == false )  
	    return X_NOT_IN_TREE; 
	
	// check to assure that it is not equal to this tree's root:	
	if ( theChild == _getRoot() )
	    return X_ROOT_VERTEX; 
	    
	return null; 
    }

    /** 
     * Validate the parameter, <code>theVertex</code> as one 
     * <i>within</i> this tree.  If an error is detected, this method
     * returns the error message; otherwise, upon success, this method
     * returns <code>null</code>.  
     * 
     * @param theVertex vertex whose membership is being challenged to
     * exist <i>within</i> this tree.
     * @return an error message if <code>theVertex</code> is not in
     * the tree or <code>null</code> upon success. */
    private String _checkParmHasVertex( Vertex theVertex )
    { 
	if ( theVertex == null ) 
	    return Net.X_NULL_VERTEX; 
	if ( contains( theVertex ) == false )  
	    return X_NOT_IN_TREE; 

	return null; 
    }

    /** 
     * Validates the parameter, <code>theIndex</code>, as one that can
     * be used to access an existing child of the parent vertex,
     * <code>theVertex</code>.  This parameter must be less than the
     * child count.  If an error is detected, this method returns an
     * appropriate error message; otherwise, upon success, this method
     * returns <code>null</code>.
     * 
     * @param theVertex the vertex whose child the caller may wish to
     * access.
     * @param theIndex the child's index to be checked for validity.
     * @return an error message if <code>theIndex</code> is invalid or
     * <code>null</code> upon success.
     * @see #_checkParmIndexForInsert
     * @see #getChild
     * @see #getChildCount */
    private String _checkParmIndexForGet( Vertex theVertex, int theIndex ) 
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __checkParmIndexForGetMethod( theVertex, theIndex ), "{ child_count = "+ _getChildCount( theVertex ) ); 

	String strMessage = null; // assume no errors
	// if the index is too high, there's an error:
	if ( theIndex >= _getChildCount( theVertex ) )
	    strMessage = "Out of bounds index. Child count is "+ _getChildCount( theVertex ); 
	
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __checkParmIndexForGetMethod( theVertex, theIndex ), "} "+ strMessage  ); 
	
	return strMessage; 
    }

    /** 
     * Validate the parameter, <code>iIndex</code>, as a valid index
     * for insertion at an existing node, <code>theVertex</code>.  
     *
     * This parameter is invalid if it exceeds the child count of
     * <code>theVertex</code>. 
     *
     * If an error is detected, this method returns the error message;
     * otherwise, upon success, this method returns <code>null</code>.
     * 
     * @param theVertex the vertex to checked for validity.
     * @param iIndex child index to check.
     * @return an error message if <code>index</code> is invalid or
     * <code>null</code> upon success.  */
    private String _checkParmIndexForInsert( Vertex theVertex, int iIndex )
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __checkParmIndexForInsertMethod( theVertex, iIndex ), "{ child_count = "+ _getChildCount( theVertex ) );
	String strMessage = null; // assume no errors
	
	// if the index is too high: 
	if ( iIndex > _getChildCount( theVertex ) )
	    // return error message: 
	    strMessage = "Out of bounds index. Child count is "+ _getChildCount( theVertex ); 
	
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __checkParmIndexForInsertMethod( theVertex, iIndex ), "} "+ strMessage );
	return strMessage;
    }

    /** 
     * Validate the vertex, <code>theVertex</code>, as one that can
     * serve as the parent vertex of a proposed relationship. 
     *
     * If an error is detected, this method returns the error message;
     * otherwise, upon success, this method returns <code>null</code>.
     * 
     * @param theVertex vertex candidate for parent of another vertex
     * <i>within</i> this tree.
     * @return an error message if <code>theVertex</code> cannot
     * suffice as a parent or <code>null</code> upon success.  */
    private String _checkParmParent( Vertex theVertex )
    { 
	String strMessage = _checkParmHasVertex( theVertex ); 
	if ( strMessage != null ) 
	    return strMessage; 

	return null; 
    }

    /** 
     * Validate the pair of vertices, <code>theParent</code> and
     * <code>theChild</code>, as candidates for a new parent-child
     * relationship <i>within</i> this tree.  If an error is detected,
     * this method returns an appropriate error message; otherwise,
     * upon success, this method returns <code>null</code>.  
     * 
     * @param theParent vertex candidate for the parent, already
     * <i>within</i> this tree.
     * @param theChild vertex candidate for the child, not yet
     * <i>within</i> this tree.
     * @return an error message if <code>theParent</code> or
     * <code>theChild</code> is invalid; otherwise <code>null</code>
     * upon success.  */
    private String _checkParmParentChild( Vertex theParent, Vertex theChild )
    { 
	// check parent vertex: 
	String strMessage = _checkParmHasVertex( theParent ); 
	if ( strMessage != null ) 
	    return strMessage; 

	// check child vertex: 
	strMessage = _checkParmChild( theChild ); 
	if ( strMessage != null ) 
	    return strMessage; 

	return null; 
    }

    /** 
     * Validate the pair of vertices, <code>theParent</code> and
     * <code>theChild</code>, as candidates for parent-child
     * relationship <i>within</i> this tree.  If an error is detected,
     * this method returns an appropriate error message; otherwise,
     * upon success, this method returns <code>null</code>.  
     * 
     * @param theParent vertex candidate for the parent of any vertex
     * <i>within</i> this tree.
     * @param theChild vertex candidate for the child of any vertex
     * <i>within</i> this tree.
     * @return an error message if <code>theParent</code> and
     * <code>theChild</code> are invalid; otherwise <code>null</code>
     * upon success.  */
    private String _checkParmParentMissingChild( Vertex theParent, Vertex theChild )
    { 
	// first check the parent vertex: 
	String strMessage = _checkParmHasVertex( theParent ); 
	if ( strMessage != null ) 
	    return strMessage; 

	// then check the child vertex: 
	strMessage = _checkParmHasChild( theChild ); 
	if ( strMessage != null ) 
	    return strMessage; 

	return null; 
    }

    /** 
     * Converts a child index into an index into the vertex's list of
     * edges.
     *
     * The edge that connects a non-root vertex to its parent is kept
     * in the same list as the edges to its children; a child index at
     * or beyond the position of the parent edge is therefore offset
     * by one.
     */
    private int _correctChildIndex( Vertex theVertex, int iAtIndex ) 
    {  
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _correctChildIndexMethod( theVertex, iAtIndex ) , "{" ); 
	
	int iAtIndexAfterCorrection = iAtIndex; 

	// A root keeps only child edges in its list, so its child indices are already edge indices. A
	// non-root vertex also holds the edge to its parent in the same list, and every child index at
	// or past that edge moves up by one. For example, if a vertex's edges are [child A, parent,
	// child B, child C], the parent edge is at 1. Child index 0 stays 0, and child index 1 becomes
	// 2. Changing this rule shifts every indexed get, insert, delete and remove.
	if (    ( !( _isRoot( theVertex ) ) ) 
		// use the insertion index:  
		&& ( iAtIndexAfterCorrection 
		     // compare it to the index of the vertex's parent edge: 
		     >= _getParentEdgeIndex( theVertex, "" ) ) ) 
	    iAtIndexAfterCorrection++;  

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _correctChildIndexMethod( theVertex, iAtIndex ) , "} "+ iAtIndexAfterCorrection );
	
	return iAtIndexAfterCorrection;
    }

    /** Return a string representated the method call
     * <code>correctChildIndex(iAtIndex)</code> on the indicated
     * vertex. */
    private final String _correctChildIndexMethod( Vertex theVertex, int iAtIndex )
    { 
	return new StringBuffer( "_correctChildIndex(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iAtIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Deletes from this tree an edge identified by the indicated
     * <code>iChildIndex</code>th edge from its parent vertex,
     * <code>theParentVertex</code>.
     * 
     * The <code>iChildIndex</code>th edge from the parent is removed
     * from this tree, which further accepts the responsibility of
     * removing from this tree every vertex accessible from the child.
     * 
     * @param theParentVertex vertex whose <code>iChildIndex</code>th
     * edge is to be deleted.
     * @param iChildIndex index of edge to be deleted.  */
    private void _deleteChild( Vertex theParentVertex, int iChildIndex ) 
    { 
	if ( $iVerboseMethod >= 4 ) 
	{ System.out.println( "["+ _deleteChildMethod( theParentVertex, iChildIndex ) +"]{" ); 
	} 

	// The child index is turned into a position in the parent's mixed edge list before the edge is
	// fetched.
	int iEdgeIndex = _correctChildIndex( theParentVertex, iChildIndex ); 

	Edge theEdge = null; 
	try{ 
	    // get the <index>th edge from parent vertex: 
	    theEdge = theParentVertex.getEdge( iEdgeIndex ); 
	    if ( $iVerboseMethod >= 4 ) 
		System.out.println( "\tedge to delete = "+ theEdge ); 

	    if ( theEdge.isUndirected() ) 
		System.err.println( "["+ _deleteChildMethod( theParentVertex, iChildIndex ) 
		      +"] Warning: edge (" 
		      + theEdge 
		      +") is undirected.  SingleTree objects require (parent-to-child) directed edges." ); 
	} catch ( ArrayIndexOutOfBoundsException JUSTCATCHIT ) { 
	    Throw.throwError( _strClassName, _removeChildMethod( theParentVertex, iChildIndex ), 
			      "Invalid index escaped detection. BUG?!" );
	} 

	// get the <index>th edge's (child) vertex: 
	Vertex theChildVertex = null; 
	try { 
	    theChildVertex = theEdge.getOtherVertex( theParentVertex );
	    if ( $iVerboseMethod >= 4 ) 
		System.out.println( "\tchild to delete = "+ theEdge ); 
	} catch ( VertexMissingException JUSTCATCHIT ) { Throw.throwError( _strClassName, _deleteChildMethod( theParentVertex, iChildIndex         ), 	
									    "Unexpected vertex-missing-exception. BUG?!");
	} 

	// remove the edge from the parent vertex: 
	if ( theParentVertex.remove( theEdge ) != true ) 
	    Throw.throwError( _strClassName, _removeChildMethod( theParentVertex, iChildIndex         ), 	
			      "Could not remove edge probably incident to (parent) vertex. BUG?!"); 

	// remove the edge from the child vertex: 
	if ( theChildVertex.remove( theEdge ) != true ) 
	    Throw.throwError( _strClassName, _removeChildMethod( theParentVertex, iChildIndex         ), 	
			      "Could not remove edge probably incident to (child) vertex. BUG?!"); 

	// have the tree surrender the edge: 
	if ( this.remove( theEdge ) != true ) 
	    Throw.throwError( _strClassName, _removeChildMethod( theParentVertex, iChildIndex         ), 	
			      "Could not remove edge probably contained in tree. BUG?!"); 

	// delete the subtree rooted at the indicated vertex; this subtree
	// is accessible by its indicated child: 
	_deleteSubTree( theChildVertex, _deleteChildMethod( theParentVertex, iChildIndex ) ); 
	
	if ( $iVerboseMethod >= 4 ) 
	    System.out.println( "["+ _deleteChildMethod( theParentVertex, iChildIndex ) +"]}" ); 
    } // _deleteChild()

    /** Return a string representated the method call
     * <code>_deleteChildMethod(theVertex,iIndex)</code>. */
    private final String _deleteChildMethod( Vertex theVertex, int iIndex ) 
    { return ( "deleteChild(" + theVertex +"," + iIndex + ")"); 
    }

    /** Return a string representated the method call
     * <code>_deleteFirstChildMethod(theVertex)</code>. */
    private final String _deleteFirstChildMethod( Vertex theVertex ) 
    { return ( "deleteFirstChild(" + theVertex +")"); 
    }

    /** Return a string representated the method call
     * <code>_deleteLastChildMethod(theVertex)</code>. */
    private final String _deleteLastChildMethod( Vertex theVertex ) 
    { return ( "deleteLastChild(" + theVertex +")"); 
    }

    /** 
     * Deletes the subtree of this graph reachable from, but not
     * through, the parameter, <code>theVertex</code>. 
     * 
     * @param theVertex root of the subtree that was rooted (but
     * detached) from another subtree.
     * @param theMethodName the method name of the caller. */
    private void _deleteSubTree( Vertex theVertex, String theMethodName ) 
    /* Throw.throwError() */
    { 
	if ( $iVerboseMethod >= 4 ) 
	    System.out.println( "[SingleTree._deleteSubTree("+ theVertex +",String)]{" );

	// recurse on edges from vertex whose other vertex is a child: 
	Vertex theNeighbor = null; 
	Edge theEdge;
	for ( Enumeration enum_E = theVertex.enumerateEdges( this ); 
	      enum_E.hasMoreElements(); 
	      )
	{ theEdge = (Edge)(enum_E.nextElement()); 
	
	try { theNeighbor = theEdge.getOtherVertex( theVertex );
	} catch( VertexMissingException JUSTCATCHIT ) { Throw.throwError( _strClassName, theMethodName, 
									  "Unexpected vertex-missing-exception. BUG?!" );
	}
	// recurse if the adjacent vertex is not the parent:  
	if ( theNeighbor != _getParent( theVertex ) ) 
	    _deleteSubTree( theNeighbor, theMethodName ); 
	} 

	// remove the vertex from this tree only now: removing it takes its edges in this tree
	// along, and the loop above needs them to reach the children.
	if ( remove( theVertex ) != true ) 
	    Throw.throwError( _strClassName, theMethodName, 
			      "Could not remove vertex probably contained in tree. BUG?!"); 

	if ( $iVerboseMethod >= 4 ) 
	    System.out.println( "[SingleTree._deleteSubTree("+ theVertex +",String)]}" ); 
    }

    /** 
     * Enumerates the children of a given vertex.  Given the
     * definition of a tree, a cautious client would want to call
     * {@link #getChildCount} or {@link #isLeaf} before calling here.
     *
     * @param theParentVertex vertex whose children are enumerated.
     * @return an enumeration of the children of the parameter. */
    private Enumeration _enumerateChildren( Vertex theParentVertex )
    { 
	// Children are the heads of this vertex's outgoing directed edges in this tree. This holds
	// only while every edge points from parent to child.
	return theParentVertex.enumerateOutgoingDirectedNeighbors( this );
    }

    /** Return a string representated the method call
     * <code>_enumerateChildrenMethod(theVertex)</code>. */
    private final String _enumerateChildrenMethod( Vertex theVertex ) 
    {    return ( "enumerateChildren(" + theVertex +")"); 
    }

    /** 
     * Returns this tree's ancestor at depth iDepth of the indicated
     * vertex.
     *
     * Note that if iDepth is greater than the depth of the indicated
     * vertex, this method returns <code>null</code>.
     *
     * @param theVertex descendent whose root-oriented ancestor is
     * sought.
     * @param iDepth depth of the vertex sought.
     * @return ancestor at depth iDepth; note this method returns
     * <code>null</code> if iDepth &gt;
     * {@link #getDepth this.getDepth( theVertex )}. */
    private Vertex _getAncestorAtDepth( Vertex theVertex, int iDepth )
    { Vertex theVertexAtDepth; 
	int iDepthRecursively = _getDepth( theVertex ); 

	// For example, a vertex at depth 3 asked for depth 1 climbs two parents. Asked for depth 3 it
	// returns itself, and asked for depth 4 it returns null.
	if ( iDepthRecursively < iDepth )
	    theVertexAtDepth = null; 
	else if ( iDepthRecursively == iDepth  ) 
	    theVertexAtDepth = theVertex; 
	else 
	{ theVertexAtDepth = theVertex; 

	    for ( ; 
		  iDepthRecursively > iDepth; 
		  iDepthRecursively-- ) 
		theVertexAtDepth = _getParent( theVertexAtDepth ); 
	}

	return theVertexAtDepth; 
    }

    /** Return a string representating the method call
     * <code>getAncestorAtDepth(theVertex,depth)</code> on this
     * tree. */
    private final String _getAncestorAtDepthMethod( Vertex theVertex, int iAtDepth )
    { 
	return new StringBuffer( "getAncestorAtDepth(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iAtDepth )
    	    .append( ")" )
    	    .toString();
    }

    /** Return the child vertex at the indicated index.
     * @param theParentVertex parent vertex of the child sought.
     * @param iChildIndex index of the child vertex.
     * @return the child vertex <code>iChildIndex</code>
     * @see #_getChildMethod */
    private Vertex _getChild( Vertex theParentVertex, int iChildIndex ) 
    {
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _getChildMethod( theParentVertex, iChildIndex ), "{" );

	// position of the child's edge among the parent's edges: 
	int iEdgeIndex = _correctChildIndex( theParentVertex, iChildIndex ); 
	Vertex theVertex = null; 
	try{ 
	    // get the appropriate child vertex:  
	    theVertex = theParentVertex.getEdge( iEdgeIndex ).getOtherVertex( theParentVertex );
	} catch ( VertexMissingException JUSTCATCHIT ) { 
	    Throw.throwError( _strClassName, _getChildMethod( theParentVertex, iChildIndex ), 
			      "Unexpected missing vertex exception. BUG?!"); 
	} catch ( ArrayIndexOutOfBoundsException JUSTCATCHIT ) { 
	    Throw.throwError( _strClassName, _getChildMethod( theParentVertex, iChildIndex ), 
			      "Invalid index escaped detection. BUG?!");
	} finally { 
	    if ( $iVerboseMethod >= 4 ) 
		$printMethod( out, _strClassName, "_"+ _getChildMethod( theParentVertex, iChildIndex ), "} "+ theVertex );
	} 

	return theVertex; 
    }

    /** Return the number of children emanating from the indicated
     * vertex.  
     * 
     * @param theParentVertex vertex whose children are counted.
     * @return number of children.
     * @see #_isLeaf */
    private int _getChildCount( Vertex theParentVertex ) throws IllegalArgumentException
    { 
	if ( theParentVertex == null )  
	    Throw.throwIllegalArgumentException( _strClassName, _getChildCountMethod( theParentVertex ), Net.X_NULL_VERTEX );
	else if ( this.contains( theParentVertex ) == false )  
	    Throw.throwIllegalArgumentException( _strClassName, _getChildCountMethod( theParentVertex ), X_NOT_IN_TREE );

	int iChildCount;
	// Degree counts every edge of the vertex in this tree, and that includes the one from its
	// parent. Only the root has no parent edge. A non-root vertex with degree 3 therefore has 2
	// children, and one of degree 1 is a leaf.
	if ( theParentVertex == _getRoot() ) // special case for topmost parent: 
	    iChildCount = theParentVertex.degree( this );
	else 
	    iChildCount = theParentVertex.degree( this ) - 1; 
	
	return iChildCount; 
    }
    
    private final String _getChildCountMethod( Vertex theVertex ) 
    {    
	return ( "getChildCount(" + theVertex +")"); 
    }

    /** Return an error message for this class and the method called
     * getChild(<code>theParentVertex</code>,<code>iChildIndex</code>). */
    private final String _getChildMethod( Vertex theParentVertex, int iChildIndex )
    {
    	return new StringBuffer( "getChild(" )
    	    .append( theParentVertex )
    	    .append( "," )
    	    .append( iChildIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns the deepest vertex that is an ancestor of (or equal to)
     * both <code>theVertex1</code> and <code>theVertex2</code>.
     *
     * The deeper vertex is first lifted to the depth of the other;
     * both are then walked towards the root until they meet.
     * 
     * @param theVertex1 vertex whose ancestors are to be
     * investigated against those of <code>theVertex2</code>.
     * @param theVertex2 vertex whose ancestors are to be
     * investigated against those of <code>theVertex1</code>.
     * @return the common ancestor; if one vertex is an ancestor of
     * the other, that vertex is returned.  */
    private Vertex _getCommonAncestor( 
				       Vertex theVertex1, Vertex theVertex2 )
    { 
	Vertex theVertexSmall; // ancestor at same depth (or above) as smaller of two depths
	Vertex theVertexLarge;  
	
	int iDepthOfASmallVertex, iDepthOfALargeVertex; 
	iDepthOfASmallVertex = _getDepth( theVertex1 ); 
	iDepthOfALargeVertex = _getDepth( theVertex2 ); 
	
	// bring both vertices to the same depth: 
	if ( iDepthOfASmallVertex < iDepthOfALargeVertex ) 
	{ 
	    theVertexSmall = theVertex1;
	    theVertexLarge = _getAncestorAtDepth( theVertex2, iDepthOfASmallVertex ); 
	}
	else if ( iDepthOfASmallVertex > iDepthOfALargeVertex ) 
	{ 
	    theVertexSmall = _getAncestorAtDepth( theVertex1, iDepthOfALargeVertex ); 
	    theVertexLarge = theVertex2; 
	}
	// vertices are at same depth:
	else
	{ theVertexSmall = theVertex1; 
	    theVertexLarge = theVertex2; 
	}

	// have them track each other until they share the same ancestor: 
	while ( theVertexSmall != theVertexLarge ) 
	{ 
	    theVertexSmall = _getParent( theVertexSmall );
	    theVertexLarge = _getParent( theVertexLarge );
	}

	// return the vertex common to both paths: 
	return theVertexSmall; 
    }

    /** Return an error message for this class and the method called
     * getCommonAncestor(<code>theVertex1</code>,<code>theVertex2</code>). */
    private final String _getCommonAncestorMethod( Vertex theDistFromVertex, Vertex theCommonAncestor )
    { 
	return new StringBuffer( "getCommonAncestorMethod(" )
    	    .append( theDistFromVertex )
    	    .append( "," )
    	    .append( theCommonAncestor )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns the number of edges on the path from the root to a
     * vertex.
     *
     * The root is at depth zero; its children are at depth one; and
     * so on.
     * 
     * @param theVertex vertex whose depth is sought.
     * @return the zero-offset integer with a root being zero.  */
    private int _getDepth( Vertex theVertex ) 
    { int iDepth = 0; 

	// iterate, reaching parent each time, until the root is reached: 
	for ( Vertex theCommonAncestor = theVertex; 
	      _isRoot( theCommonAncestor ) != true; 
	      iDepth++, 
		  theCommonAncestor = _getParent( theCommonAncestor ) )
	    { 
	    }
    	return iDepth; 
    }

    /** Return an error message for this class and the method called
     * getDepth(<code>theVertex</code>). */
    private final String _getDepthMethod( Vertex theVertex )
    {
    	return new StringBuffer( "getDepth(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return an error message for this class and the method called
     * getFirstChild(<code>theVertex</code>). */
    private final String _getFirstChildMethod( Vertex theVertex )
    {
    	return new StringBuffer( "getFirstChild(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns a string with <code>iLevel</code> segments of
     * indentation <code>_INDENTATION</code>.
     *
     * @param iLevel indent level.
     * @return <code>iLevel</code> number of segments of
     * length <code>_INDENTATION.length()</code>. */
    private String _getIndent( int iLevel )
    { 
	// The capacity is preset to the final length. For example, level 3 with a two-character unit
	// gives 6 characters.
	StringBuffer theIndentation = new StringBuffer( iLevel * _INDENTATION.length() ); 
	
	for ( int i=0; 
	      i < iLevel; 
	      i++ ) 
	    theIndentation.append( _INDENTATION );
	
	return theIndentation.toString(); 
    }

    /** 
     * A response to the question: What position is this child in
     * relative to its parent?
     *
     * Counts the neighbors of the parent that precede the child: an
     * edge index, which is turned back into a child index by skipping
     * the parent's own edge (the reverse of {@link #_correctChildIndex}).
     *
     * @param theParentVertex node whose child is located.
     * @param theChild node whose position is requested from its parent.
     * @return the position of the child.
     * @see #_getParentEdgeIndex */
    private int _getIndexOfChild( Vertex theParentVertex, Vertex theChild )
    { 
	Vertex theCurrentVertex = null; 
	int iChildEdgeIndex = 0; 
	
	// find the neighbor that is the child: 
	for( Enumeration enum_VE = theParentVertex.enumerateNeighbors( this ); 
	     enum_VE.hasMoreElements(); 
	     iChildEdgeIndex++ ) 
	{ theCurrentVertex = (Vertex) enum_VE.nextElement(); 

	if ( theCurrentVertex == theChild ) 
	    break;
	}

	// The count of neighbors before the match is an edge index. Past the parent edge of a non-root
	// vertex it is one more than the child index.
	if (    ( !( _isRoot( theParentVertex ) ) ) 
		&& ( iChildEdgeIndex > _getParentEdgeIndex( theParentVertex, "" ) ) ) 
	    iChildEdgeIndex--; 
	return iChildEdgeIndex;
    }

    /** Return an error message for this class and the method called
     * getIndexOfChild(<code>theParentVertex</code>,<code>theChild</code>). */
    private String _getIndexOfChildMethod( Vertex theParentVertex, Vertex theChild )
    {
    	return new StringBuffer( "getIndexOfChild(" )
    	    .append( theParentVertex )
    	    .append( "," )
    	    .append( theChild )
	    .append( ")" )
    	    .toString();
    }

    /** Return an error message for this class and the method called
     * getLastChild(<code>theVertex</code>). */
    private final String _getLastChildMethod( Vertex theVertex )
    {
    	return new StringBuffer( "getLastChild(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns the property-list of this tree for the indicated vertex
     * of the tree, creating it if necessary.
     * 
     * @param theVertex the vertex whose system dictionary holds the
     * property-list.
     * @return dictionary of information maintained by this tree for
     * the indicated vertex. */
    private Dict _getNetDict( Vertex theVertex )
    { 
	// Each tree keeps its own dictionary inside the vertex, keyed by the tree itself. This lets
	// one vertex belong to several trees with an independent root flag in each. The lookup creates
	// the dictionary when it is missing, so even read-only calls such as isRoot leave an empty
	// entry behind.
	Dict d = (Dict) theVertex.systemdict.get( this ); 

	if ( d == null ) 
	{ 
	    d = new Dict(); 
	    theVertex.systemdict.def( this, d );
	}

	return d; 
    }

    /** 
     * Returns this tree's parent of the indicated vertex.
     *
     * @param theVertex vertex whose parent is sought.
     * @return parent vertex; <code>null</code> if the vertex has no
     * incoming edge in this tree.
     * @throws Error if more than one parent is found. */
    private Vertex _getParent( Vertex theVertex )
    { Enumeration enum_VE = theVertex.enumerateIncomingDirectedEdges( this );
    // The count is read right after the incoming-edge enumeration for this tree is created. The
    // switch relies on it describing that enumeration, so the two lines must stay in this order.
    int iEnumerationSize = theVertex.getEnumerationSize();

    // hope for the best: 
    Vertex theParentVertex = null; 
    Vertex theCurrentVertex = null; 
    
    // Zero incoming edges gives null, which is the root or a vertex with no parent edge in this
    // tree. Exactly one gives that edge's other end. Two or more break the tree shape: the edges
    // are printed and an Error is raised.
    switch ( iEnumerationSize ) { 
	case 1: 
	    while ( enum_VE.hasMoreElements() ) 
	    { try { theCurrentVertex = ((Edge)(enum_VE.nextElement())).getOtherVertex( theVertex );
	    } catch ( VertexMissingException JUSTCATCHIT ) 
	    { Throw.throwError( _strClassName, _getParentMethod( theVertex ), 
				" Unexpected VertexMissingException. BUG?!" );
	    }
	    
		theParentVertex = theCurrentVertex; 
		break; 
	    }
	    break; 
	    // multiple parents should be impossible:
	default: 
	    System.out.println( "[SingleTree._getParent("+ theVertex +")] Error report:" ); 
	    for ( Enumeration enum_E = theVertex.enumerateIncomingDirectedEdges( this ); 
		  enum_E.hasMoreElements(); 
		  )
	    { System.out.println( enum_E.nextElement() );
	    } 
	    Throw.throwError( _strClassName, _getParentMethod( theVertex ), 
			      " Found a child with more than one parent in a single-tree("+ this +"). BUG?!" );
	    break; 

	case 0:
	    break; 
	}

    return theParentVertex; 
    }

    /** 
     * Returns this tree's parent edge of the indicated
     * vertex (irrespective of any inter-edge ordering).
     * @return edge incident to this node's parent relative to the
     *         topmost parent. */
    private Edge _getParentEdge( Vertex theVertex )
    { 
	Enumeration enum_VE = theVertex.enumerateIncomingDirectedEdges( this );
	int iEnumerationSize = theVertex.getEnumerationSize();

	// hope for the best: 
	Edge theParentEdge = null;
	
	// The same counting rule as _getParent applies here, but the edge itself is returned. For the
	// root the result is null.
	switch ( iEnumerationSize ) { // multiple parents are catastrophic: 
	case 0: break; 
	    
	    // only this edge can be the parent: 
	case 1: 
	    theParentEdge = (Edge) enum_VE.nextElement(); 
	    break; 
	    
	default: 
	    Throw.throwError( _strClassName, "", 
			      " Found vertex ("+ theVertex +") with more than one parent in single-tree ("+ this +"). BUG?!" );
	}
	
	return theParentEdge; 
    }

    /** 
     * Returns the index of the edge incident to the parent relative
     * to all edges incident to this child.
     * @return index of edge incident to this node's parent relative
     * to all edges incident to this node. */
    private int _getParentEdgeIndex( Vertex theChild, String theMethodName )
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __getParentEdgeIndexMethod( theChild, theMethodName ), "{" ); 

	// hope for the best: 
	int iParentEdgeIndex = 0;
	// This method is only reached for a non-root vertex. For the root the parent would be null, no
	// edge would match, and the loop would run off the end and return the degree.
	Vertex theParentVertex = _getParent( theChild ); 
	Vertex theTestParentVertex = null; 
	
	for ( Enumeration enum_E = theChild.enumerateEdges( this ); 
	      enum_E.hasMoreElements(); 
	      iParentEdgeIndex++ ) 
	{ 
	    // The index counts edges in this tree's enumeration order. It is only meaningful if that
	    // order matches the positions used by getEdge and add with an index.
	    try { theTestParentVertex = ((Edge) enum_E.nextElement()).getOtherVertex( theChild );
	    } catch( VertexMissingException JUSTCATCHIT ) 
	    {  Throw.throwError( _strClassName, theMethodName, 
				 "Unexpected vertex-missing-exception. BUG?!" );
	    }
	    
	    // this is the index of the parent because it matches up to
	    // the enumerated index: 
	    if ( theParentVertex == theTestParentVertex ) 
		break; 
	}
	
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, __getParentEdgeIndexMethod( theChild, theMethodName ), "} "+ iParentEdgeIndex ); 
	
	return iParentEdgeIndex;
    }

    /** Return an error message for this class and the method called
     * getParentEdge(<code>theVertex</code>). */
    private final String _getParentEdgeMethod( Vertex theVertex )
    {
    	return new StringBuffer( "getParentEdge(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return an error message for this class and the method called
     * getParent(<code>theVertex</code>). */
    private final String _getParentMethod( Vertex theVertex )
    {
    	return new StringBuffer( "getParent(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns a list of edges encountered on a walk between two
     * vertices, <code>theVertex1</code> and
     * <code>theVertex2</code>.
     *
     * This path is the concatenation of the path from
     * <code>vertex1</code> to the common ancestor and that of the
     * common ancestor to <code>vertex2</code>.  Paths are reversed as
     * necessary to assure a proper target-oriented walk.
     *
     * @param theVertex1 vertex attached to source path.
     * @param theVertex2 vertex attached to target path.
     * @return the path from the vertex1 to the vertex2. */
    private Path _getPath( 
    			  Vertex theVertex1, 
    			  Vertex theVertex2 )
    { Vertex theAncestor = _getCommonAncestor( theVertex1, theVertex2 ); 
    int iDepthOfAncestor = _getDepth( theAncestor ); 
    Walk theWalk2; 
    
    Path theEntirePath; 
    
    // special case for vertex1 at start of path:
    if ( theVertex1 == theAncestor ) 
    { theEntirePath = _getPathToAncestorAtDepth( theVertex2, iDepthOfAncestor ); 
    theEntirePath.reverse();
    }
    
    // special case for vertex2 at start of path:
    else if ( theVertex2 == theAncestor ) 
    { theEntirePath = _getPathToAncestorAtDepth( theVertex1, iDepthOfAncestor ); 
    }
    
    else
    { 
	// The general case climbs from vertex1 to the ancestor, then adds the reversed climb from
	// vertex2. Both pieces meet at the ancestor, which is what lets concatenate join them.
	theEntirePath = _getPathToAncestorAtDepth( theVertex1, iDepthOfAncestor ); 
	theWalk2 = _getPathToAncestorAtDepth( theVertex2, iDepthOfAncestor ); 
	theWalk2.reverse(); 

	try { theEntirePath.concatenate( theWalk2 ); }
	catch( InvalidEdgeException JUSTCATCHIT ) 
	{ Throw.throwError( _strClassName, _getPathMethod( theVertex1, theVertex2 ), 
		" Unexpected InvalidEdgeException thrown when concatenating trail ("+ theWalk2 +") at the end of trail ("+ theEntirePath +"). BUG?!"  );
	}
    }

    return theEntirePath; 	    
    }

    /** Return an error message for this class and the method called
     * getPathMethod(<code>theVertex1</code>,<code>theVertex2</code>). */
    private final String _getPathMethod( Vertex theVertex1, Vertex theVertex2 )
    {
    	return new StringBuffer( "getPathMethod(" )
    	    .append( theVertex1 )
    	    .append( "," )
    	    .append( theVertex2 )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Returns the path of edges that must be traversed from a vertex
     * to reach its ancestor at the given depth.
     *
     * If the vertex is higher than the depth, then this method
     * returns <code>null</code>.  
     *
     * @param theVertex vertex at the start of the path.
     * @param iDepth the depth of the ancestor-vertex sought.
     * @return the path to the vertex's ancestor at depth
     * <code>iDepth</code>; or <code>null</code> if
     * <code>iDepth</code> &gt; {@link #_getDepth getDepth(theVertex)} */
    private Path _getPathToAncestorAtDepth( 
					   Vertex theVertex, int iDepth )
    { 
	int iDepthRecursively = _getDepth( theVertex ); 
	// A requested depth below the vertex has no ancestor, so this returns null rather than
	// throwing.
	if ( iDepthRecursively < iDepth ) 
	    return null; 

	Path thePath = new Path( theVertex ); 
	Edge theEdge; 
	Vertex theCurrentVertex = theVertex; 


	// Edges are appended from the start vertex upwards, one per level. From depth 3 to depth 1 the
	// path holds two edges. When the depths are equal, the path holds the vertex and no edges.
	int iDepthAtVertex = iDepthRecursively; 
	for ( ; 
	      iDepthAtVertex > iDepth;
	      iDepthAtVertex-- ) 
	{ 
	    // walk up path the parent relative to the root: 
	    theEdge = _getParentEdge( theCurrentVertex );
	    
	    try { 
		// accumulate edge on path list: 
		thePath.insertAtTail( theEdge ); 
	    } catch( InvalidEdgeException JUSTCATCHIT ) 
	    { Throw.throwError( _strClassName, "",
				" Unexpected InvalidEdgeException ("+ JUSTCATCHIT +") thrown when inserting edge ("+ theEdge +") at the end of trail ("+ thePath +"). BUG?!" );
	    }

	    try { 
		// move up to propagate closer to the root:  
		theCurrentVertex = theEdge.getOtherVertex( theCurrentVertex );
	    } catch( VertexMissingException JUSTCATCHIT ) 
	    { Throw.throwError( _strClassName, "", 
				" Unexpected VertexMissingException thrown when inserting edge ("+ theEdge +") at the end of trail ("+ thePath +"). BUG?!" );
	    }
	}
	
	return thePath; 
    }

    /** Return an error message for this class and the method called
     * getPathToAncestorAtDepth(<code>theVertex</code>,<code>depth</code>). */
    private final String _getPathToAncestorAtDepthMethod( Vertex theVertex, int iAtDepth )
    {
    	return new StringBuffer( "getPathToAncestorAtDepth(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iAtDepth )
    	    .append( ")" )
    	    .toString();
    }

    /** Return the current root of this tree or <code>null</code> if
     * this tree is empty. */
    private Vertex _getRoot() 
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _getRootMethod(), "{" ); 

	Vertex theRoot = null;

	// assert: there can only be one root
	if ( isEmpty() != true )
	{ for ( Enumeration enum_V = enumerateVertices(); 
		enum_V.hasMoreElements(); 
		) { Vertex theVertex = (Vertex)(enum_V.nextElement()); 
	
	    try { 
		// The root is not stored in a field. It is found by scanning every vertex for its flag, so
		// each call costs time in proportion to the vertex count. Many checks call it, for example
		// on every child count. At most one vertex should carry the flag, and the first one found
		// wins.
		if ( _getNetDict( theVertex ).getBoolean( getKeyRoot() ) ) 
		{ theRoot = theVertex; 
		    break; 
		}
	    } catch ( KeyMissingException JUSTCATCHIT ) { 
		continue; 
	    }
	}
	
	// A non-empty tree with no flagged vertex means the flags and the edges have fallen out of
	// step, so this is an Error rather than a null. An empty tree skips the scan and returns null.
	if ( theRoot == null ) 
	    throw new Error( "["+ _strClassName + ".getRoot()] No root found for the tree (\""+ getName() +"\")." );
	}
	
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _getRootMethod(), "}"+ theRoot ); 
	return theRoot;
    } // _getRoot()

    /** Return an error message for this class and the method called
     * getRoot(). */
    private String _getRootMethod()
    {
    	return new StringBuffer( "getRoot()" ).toString();
    }

    /** 
     * Inserts a tree at the indicated location rooted by an indicated
     * parent vertex.
     *
     * If <code>index</code> is equal to the number of children of the
     * parent, then the new child is inserted at the end.
     * 
     * The insertion location for its children -- beginning with that at
     * <code>index</code> -- is moved after adding the new child.  
     *
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new child of the
     * parent at the location specified by <code>iAtIndex</code>.
     * @param iAtIndex location at which the child is inserted.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.
     */
    private void _insertChild( Vertex theParent, SingleTree theChild, int iAtIndex, boolean bMoveOff )  
    { 
	// Callers only reach this with a non-empty tree, so its root is a real vertex.
	Vertex theRootChild = theChild.getRoot(); 
	
	// With bMoveOff the source tree gives up the subtree's vertices and edges. Without it the
	// edges are shared with the source. In both cases the edges keep their direction.
	if ( bMoveOff == true ) 
	    _moveSubTree( theRootChild, theChild, this, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ) ); 
	else 
	    _addSubTree( theRootChild, theChild, this, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ) ); 
	// insert by vertex: 
	_insertChild( theParent, theRootChild, iAtIndex ); 
    }

    /** 
     * Inserts a vertex at the indicated location rooted by an indicated
     * parent vertex.
     *
     * If <code>iAtIndex</code> is equal to the number of children of
     * the parent, then the new child is inserted at the end.
     * 
     * The insertion location for its children -- beginning with that at
     * <code>iAtIndex</code> -- is moved after adding the new child node.  
     *
     * @param theParent the parent of the new child.
     * @param theChild new child of the parent whose location is
     * specified by the parameter, <code>iAtIndex</code>.
     * @param iAtIndex location at which the child is inserted. */
    private void _insertChild( Vertex theParent, Vertex theChild, int iAtIndex )  
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertChildMethod( theParent, theChild, iAtIndex ), "{" ); 

	// correct insertion index to coincide with mixed list of edges: 
	int iAtIndexCorrected = _correctChildIndex( theParent, iAtIndex ); 
	if ( $iVerboseMethod >= 4 ) 
	    out.println( "\tiAtIndexCorrected = "+ iAtIndexCorrected ); 
	
	// add parent reference, <theParent,theChild>: 
	Edge newTempEdge = new Edge( theParent, theChild, true ); 
	
	// A false result means the corrected index lay outside the parent's edge list. The public
	// callers check the index first, so this should not happen. The edge joins the tree's edge
	// list only after it is in place on the parent, so a failed insert never leaves the tree
	// holding an edge that no vertex carries.
	if ( theParent.add( this, iAtIndexCorrected, newTempEdge ) != true ) // only IllegalArgumentException
	    Throw.throwError( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex ), 
			      "Invalid index escaped detection. BUG?!" );
	else // add the edge to this tree's list of edges: 
	    add( newTempEdge ); 

	// clear the root flag of the new child: 
	_setKeyRoot( theChild, false );  

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertChildMethod( theParent, theChild, iAtIndex ), "}" ); 
    }

    /** Return a string representated the method call
     * <code>_insertChildMethod(theVertex,theChild,iIndex,bMove)</code>. */
    private final String _insertChildMethod( Vertex theVertex, SingleTree theChild, int iIndex, boolean bMove )
    {
    	return new StringBuffer( "insertChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( "," )
    	    .append( iIndex )
    	    .append( "," )
    	    .append( bMove )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_insertChildMethod(theVertex,theChild,iIndex)</code>. */
    private final String _insertChildMethod( Vertex theVertex, Vertex theChild, int iIndex )
    {
    	return new StringBuffer( "insertChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( "," )
    	    .append( iIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Inserts the root vertex of a tree to the front of the indicated
     * parent's child list, then brings in the rest of that tree.
     * 
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new first child.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.  */
    private void _insertFirstChild( Vertex theParent, SingleTree theChild, boolean bMoveOff )  
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertFirstChildMethod( theParent, theChild, bMoveOff ), "{" ); 

	// Callers only reach this with a non-empty tree, so its root is a real vertex.
	Vertex theRootChild = theChild.getRoot(); 
	
	// Here the parent edge to the new child is created before the subtree below it is brought in.
	_insertFirstChild( theParent, theRootChild ); 

	if ( bMoveOff == true ) 
	    _moveSubTree( theRootChild, theChild, this, _insertFirstChildMethod( theParent, theChild, bMoveOff ) ); 
	else 
	    _addSubTree( theRootChild, theChild, this, _insertFirstChildMethod( theParent, theChild, bMoveOff ) ); 

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertFirstChildMethod(  theParent, theChild, bMoveOff ), "}" ); 
    }

    /** 
     * Inserts the vertex to the front of the indicated parent's child
     * list.
     *
     * This vertex must not be a part of this tree.
     *
     * @param theParent the parent of the new child.
     * @param theChild new child of the parent vertex.  
     */
    private void _insertFirstChild( Vertex theParent, Vertex theChild )  
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertFirstChildMethod( theParent, theChild ), "{" ); 

	Edge newTempEdge = new Edge( theParent, theChild, true ); 
	
	// Index 0 needs no correction. If the parent edge was at 0, it moves to 1, and child index 0
	// still maps to edge 0, which is the new edge. The new child is first whichever way the
	// parent's list was laid out.
	theParent.add( this, 0, newTempEdge ); 
	if ( this.add( newTempEdge ) != true )  
	    Throw.throwError( _strClassName, _insertFirstChildMethod( theParent, theChild ), 
			      " Failed to add edge to tree. BUG?!" );
	
	// clear the root flag of the new child: 
	_setKeyRoot( theChild, false );  

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _insertFirstChildMethod( theParent, theChild ), "}" ); 
    }

    /** Return a string representated the method call
     * <code>_insertFirstChildMethod(theVertex,theChild,bMove)</code>. */
    private final String _insertFirstChildMethod( Vertex theVertex, SingleTree theChild, boolean bMove )
    {
    	return new StringBuffer( "insertFirstChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( "," )
    	    .append( bMove )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_insertFirstChildMethod(theVertex,theChild)</code>. */
    private final String _insertFirstChildMethod( Vertex theVertex, Vertex theChild )
    {
    	return new StringBuffer( "insertFirstChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Inserts a tree as the last child of an indicated parent vertex.
     *
     * The new child is placed at the end of its parent's list of children.
     * 
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new last child.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.  */
    private void _insertLastChild( Vertex theParent, SingleTree theChild, boolean bMoveOff )  
    { 
	// Callers only reach this with a non-empty tree, so its root is a real vertex.
	Vertex theRootChild = theChild.getRoot(); 
	
	if ( bMoveOff == true ) 
	    _moveSubTree( theRootChild, theChild, this, _insertLastChildMethod( theParent, theChild, bMoveOff ) ); 
	else 
	    _addSubTree( theRootChild, theChild, this, _insertLastChildMethod( theParent, theChild, bMoveOff ) ); 
	
	// insert by vertex: 
	_insertLastChild( theParent, theRootChild ); 
    }

    /** 
     * Inserts the vertex at the end of the indicated parent's child
     * list.
     *
     * This vertex must not be a part of this tree.
     *
     * @param theParent the parent of the new child.
     * @param theChild new child of the parent vertex.  */
    private void _insertLastChild( Vertex theParent, Vertex theChild )  
    { 
	// add parent reference, <theParent,theChild>: 
	Edge newTempEdge = new Edge( theParent, theChild, true ); 
	// The edge is appended to the parent's list without an index. Wherever the parent edge sits,
	// an edge at the end always maps to the last child index, so no correction is needed.
	theParent.add( newTempEdge );
	
	// add the edge to this tree's list of edges: 
	add( newTempEdge ); 

	// clear the root flag of the new child: 
	_setKeyRoot( theChild, false );  
    }

    /** Return a string representated the method call
     * <code>_insertLastChildMethod(theVertex,theChild,bMove)</code>. */
    private final String _insertLastChildMethod( Vertex theVertex, SingleTree theChild, boolean bMove )
    {
    	return new StringBuffer( "insertLastChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( "," )
    	    .append( bMove )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_insertLastChildMethod(theVertex,theChild)</code>. */
    private final String _insertLastChildMethod( Vertex theVertex, Vertex theChild )
    {
    	return new StringBuffer( "insertLastChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( theChild )
    	    .append( ")" )
    	    .toString();
    }

    /**   
     * Returns <code>true</code> if the indicated vertex has no
     * children otherwise returns <code>false</code>.  A parent with no
     * children is a "leaf" of the tree.
     *
     * @param theParentVertex the parent vertex that is or is not a
     * leaf.  */
    private boolean _isLeaf( Vertex theParentVertex ) throws IllegalArgumentException 
    { boolean bReachedLeaf = false;
	
    if ( $iVerboseMethod >= 4 ) 
	$printMethod( out, _strClassName, "_"+ _isLeafMethod( theParentVertex ), "{" ); 

    if ( theParentVertex == null )  
	Throw.throwIllegalArgumentException( _strClassName, _isLeafMethod( theParentVertex ), Net.X_NULL_VERTEX );
    else if ( this.contains( theParentVertex ) == false )  
	Throw.throwIllegalArgumentException( _strClassName, _isLeafMethod( theParentVertex ), X_NOT_IN_TREE );

    // no children; this vertex is a leaf: 
    if ( _getChildCount( theParentVertex ) == 0 ) 
	bReachedLeaf = true; 

    if ( $iVerboseMethod >= 4 ) 
	$printMethod( out, _strClassName, "_"+ _isLeafMethod( theParentVertex ), "} "+ bReachedLeaf );
	
    return bReachedLeaf; 
    }

    /** Return an error message for this class and the method called
     * isLeaf(<code>theVertex</code>). */
    private final String _isLeafMethod( Vertex theVertex )
    {
    	return new StringBuffer( "isLeaf(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /**   
     * Returns <code>true</code> if the indicated vertex is a root of 
     * this tree, <code>false</code> otherwise.
     *
     * @param theVertex the vertex that is or is not a
     * root of this tree.  
     * @return <code>true</code> if the indicated vertex is a root of
     * this tree, false otherwise */
    private boolean _isRoot( Vertex theVertex )  
    { boolean bIsRealRoot = false;
	
	// A vertex whose dictionary has no root key is treated as a non-root and is not reported as an
	// error.
	try{ bIsRealRoot = _getNetDict( theVertex ).getBoolean( getKeyRoot() ); }
	catch ( KeyMissingException JUSTCATCHIT ) {}
	
	return bIsRealRoot; 
    }

    /** Return an error message for this class and the method called
     * isRoot(<code>theVertex</code>). */
    private final String _isRootMethod( Vertex theVertex )
    {
    	return new StringBuffer( "isRoot(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** Moves the subtree (of vertices and edges) that is rooted by the
     * vertex and owned by one tree, <code>fromTree</code> to another
     * tree, <code>toTree</code>. 
     *
     * Moving the subtree involves removing the subtree's edges and
     * vertices from the source tree and adding the edges to the
     * destination tree.
     * NOTE: While the vertices are moved, the edge directions
     * <em>do not</em> change.
     * 
     * @param theRootVertex vertex the root of the existing subtree
     * that is to be moved.
     * @param fromTree the source tree.
     * @param toTree the destination tree.  
     * @param theMethodName the method name of the caller. */     
    private void _moveSubTree( Vertex theRootVertex, 
			       SingleTree fromTree, 
			       SingleTree toTree, 
			       String theMethodName )
    /* Throw.throwError() */
    { 
	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _moveSubTreeMethod( theRootVertex, fromTree, toTree ), "{" ); 

	Vertex theNeighbor = null; 
	Edge theEdge; 
	
	// recursively move edges and their vertices: 
	for ( Enumeration enum_E = theRootVertex.enumerateEdges( fromTree ); 
	      enum_E.hasMoreElements(); 
	      ) 
	{ theEdge = (Edge)(enum_E.nextElement()); 
	
	try { theNeighbor = theEdge.getOtherVertex( theRootVertex );
	} catch( VertexMissingException JUSTCATCHIT ) { Throw.throwError( _strClassName, theMethodName, 
									  "Unexpected vertex-missing-exception. BUG?!" );
	}
	
	// recurse only if the adjacent vertex is not the parent:  
	if ( theNeighbor != _getParent( theRootVertex ) ) 
	{ 
	    // The edge's record of trees, the source tree's edge list and the destination's edge list
	    // must all be updated together. Any single failure is treated as an internal error. The
	    // edge direction is left as it is.
	    if ( ( theEdge.move( fromTree, toTree ) != true ) 
		    // remove the edge from the source tree: 
		    || ( fromTree.remove( theEdge ) != true ) 
		    // have the new tree acquire the edge: 
		    || ( toTree.add( theEdge ) != true ) ) 
		    Throw.throwError( _strClassName, theMethodName, 
				      "Could not move edge from one tree to another. BUG?!" );
		
		_moveSubTree( theNeighbor, fromTree, toTree, theMethodName ); 
	}
	}
	
	// remove vertex from source tree: 
	if ( fromTree.remove( theRootVertex ) != true )
	    Throw.throwError( _strClassName, theMethodName, 
			      "Could not remove vertex from tree. BUG?!" );

	if ( $iVerboseMethod >= 4 ) 
	    $printMethod( out, _strClassName, "_"+ _moveSubTreeMethod( theRootVertex, fromTree, toTree ), "}" ); 	
    }

    /** Return a string representated the method call
     * <code>_moveSubTreeMethod( theRootVertex, from, to )</code> on this tree. */
    private String _moveSubTreeMethod( Vertex theRootVertex, SingleTree from, SingleTree to )
    {
    	return new StringBuffer( "_moveSubTreeMethod(" )
    	    .append( theRootVertex )
    	    .append( "," )
    	    .append( from.getName() )
    	    .append( "," )
    	    .append( to.getName() )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Removes the subtree rooted at the child of <code>theVertex</code>
     * whose index in <code>theVertex</code>'s child list is
     * <code>iChildIndex</code> and returns it as a new single-tree.
     *
     * This subtree's graph-objects are no longer associated with this
     * tree.
     * 
     * @param theVertex indicated vertex whose child is sought.
     * @param iChildIndex zero-offset index for <code>theVertex</code>'s
     * child.  */
    private SingleTree _removeChild( Vertex theVertex, int iChildIndex ) 
    { 
	// The child index is shifted past the parent edge before the edge is fetched, as in
	// _deleteChild.
	int iEdgeIndex = _correctChildIndex( theVertex, iChildIndex ); 

	Edge theEdge = null; 
	// get the edge attached to the iChildIndex-th child:
	try{ 
	    theEdge = theVertex.getEdge( iEdgeIndex );
	} catch ( ArrayIndexOutOfBoundsException JUSTCATCHIT ) 
	{ Throw.throwError( _strClassName, _removeChildMethod( theVertex, iChildIndex ), "Invalid index escaped detection. BUG?!" ); 
	}

	Vertex theChild = null; 	    

	try { 
	    theChild = theEdge.getOtherVertex( theVertex );
	} catch ( VertexMissingException JUSTCATCHIT ) 
	{ Throw.throwError( _strClassName, _removeChildMethod( theVertex, iChildIndex ), "Unexpected vertex-missing-exception. BUG?!" );
	}
	
	// remove edge from this tree:  
	if ( remove( theEdge ) != true ) 
	    { System.out.println( "\tedge = "+ theEdge ); 
	    System.out.println( "\tedge contained in single-tree? "+ contains(theEdge) ); 
	    System.out.println( this ); 

	    Throw.throwError( _strClassName, _removeChildMethod( theVertex, iChildIndex ), "Could not remove edge probably contained in tree. BUG?!" ); 
	    }
	
	// constructs a new tree rooted by theChild: 
	SingleTree theRemovedTree = new SingleTree( theChild ); 
	// set root flag for the child: 
	_setKeyRoot( theChild, true );  
	
	// moves the rooted subtree from the original tree: 
	_moveSubTree( theChild, this, theRemovedTree, _removeChildMethod( theVertex, iChildIndex ) ); 
	
	// return the (child's) subtree that was removed: 
	return theRemovedTree; 
    } // _removeChild()

    /** Return a string representated the method call
     * <code>_removeChildMethod( theVertex, iChildIndex )</code> on this tree. */
    private final String _removeChildMethod( Vertex theVertex, int iChildIndex )
    {
    	return new StringBuffer( "removeChild(" )
    	    .append( theVertex )
    	    .append( "," )
    	    .append( iChildIndex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_removeFirstChildMethod( theVertex )</code> on this tree. */
    private final String _removeFirstChildMethod( Vertex theVertex )
    {
    	return new StringBuffer( "removeFirstChild(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** Return a string representated the method call
     * <code>_removeLastChildMethod( theVertex )</code> on this tree. */
    private final String _removeLastChildMethod( Vertex theVertex )
    {
    	return new StringBuffer( "removeLastChild(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Sets this tree's root-flag for the parameter, 
     * <code>theVertex</code>.
     *
     * @param theVertex vertex whose root-flag is set.
     * @param bValue new value of the root-flag. */
    private void _setKeyRoot( Vertex theVertex, boolean bValue )
    { 
	_getNetDict( theVertex ).def( _getKeyRoot(), bValue );
    }

    /**  
     * Sets the <code>theRoot</code> vertex of this single-tree,
     * <code>this</code>.
     * 
     * The root of a tree is a singular vertex from which all other
     * vertices of the tree descend in a uni-directional hierarchical way.
     * 
     * @param theRoot the topmost vertex of this single-tree.  */
    private void _setRoot( Vertex theRoot )
    { 
	// An empty tree takes any vertex as its root. The vertex is added first and then flagged in
	// this tree's own dictionary.
	if ( isEmpty() ) 
	{ this.add( theRoot ); 
	_getNetDict( theRoot ).def( getKeyRoot(), true ); 
	}

	// replace existing root: 
	else if ( this.contains( theRoot ) != true ) 
	    Throw.throwError( _strClassName, _setRootMethod( theRoot ), "" + X_NOT_IN_TREE + " BUG!?" ); 
	else 
	{ 
	    // reset root of old root vertex: 
	    Vertex theOldRoot = _getRoot(); 

	    // Setting the current root again is a no-op, so no edges are flipped.
	    if ( theRoot != theOldRoot ) 
	    { 
		// Reversing each edge on the path between the old and new roots makes every edge point
		// away from the new root again. The orientation-based methods, such as _getParent and
		// _enumerateChildren, depend on this. The path is taken while the old root is still the
		// root, since the depths that find it climb to the flagged root.
		_validateTree( theOldRoot, theRoot );

		// Both flags are changed after the flip. From here on the tree has exactly one flagged
		// vertex, the new root.
		_setKeyRoot( theOldRoot, false );  
		
		// set root field of this vertex: 
		_setKeyRoot( theRoot, true );  
	    }
	}
    } 

    /** Return a string representated the method call
     * <code>_setRootMethod(theVertex)</code>. */
    private final String _setRootMethod( Vertex theVertex )
    {
    	return new StringBuffer( "setRoot(" )
    	    .append( theVertex )
    	    .append( ")" )
    	    .toString();
    }

    /** 
     * Used by {@link #toString} to indent accordingly before
     * appending the string of the parameter,
     * <code>theCurrentVertex</code>, and then recursing on its
     * children.
     *
     * @param buffer string-buffer on which to append.
     * @param iDepth indentation level of this vertex.
     * @param theCurrentVertex vertex to append.  */
    private void _toString( StringBuffer buffer, 
			    int iDepth, 
			    Vertex theCurrentVertex )
    { 
	// append an indented string representing the vertex: 
	buffer.append( _getIndent( iDepth ) + theCurrentVertex.toString() +"\n" );
	
	// recursively convert the children to strings: 
	for ( Enumeration enum_c = _enumerateChildren( theCurrentVertex ); 
	      enum_c.hasMoreElements(); ) 
	    _toString( buffer, iDepth + 1, (Vertex)(enum_c.nextElement()) );
    }

    /** 
     * Validates the tree by reversing the direction of every edge on
     * the path between the former and the current roots. 
     * 
     * @param theOldRoot the root of this single-tree <em>before</em>
     * the assignment of <code>theNewRoot</code>.
     * @param theNewRoot the new root of this tree.   */
    private void _validateTree( Vertex theOldRoot, Vertex theNewRoot )
    { 
	Walk theCrux = _getPath( theOldRoot, theNewRoot ); 
	for ( Enumeration enum_CruxEdges = theCrux.enumerateEdges(); 
	      enum_CruxEdges.hasMoreElements(); 
	      ) 
	    ((Edge)(enum_CruxEdges.nextElement())).flipDirection();
    }

    /* ---------------------------------------- public methods */
    /**
     * Deletes the subtree rooted by the child of
     * <code>theParentVertex</code> at index <code>iChildIndex</code>.
     *
     * Each vertex and edge that is a part of the subtree identified
     * by this call is removed.
     * 
     * @param theParentVertex vertex whose direct subtree is the one
     * that is deleted.  
     * @param iChildIndex index of the root of the subtree.  */
    public void deleteChild( Vertex theParentVertex, int iChildIndex ) throws IllegalArgumentException
    { String strMessage = _checkParmParent( theParentVertex ); 
    if ( strMessage != null ) 
	Throw.throwIllegalArgumentException( _strClassName, _deleteChildMethod( theParentVertex, iChildIndex ), strMessage );

    // assure the request is for a viable child: 
    if ( _isLeaf( theParentVertex ) ) 
	Throw.throwIllegalArgumentException( _strClassName, _deleteChildMethod( theParentVertex, iChildIndex ), X_LEAF_VERTEX );
    if ( ( strMessage = _checkParmIndexForGet( theParentVertex, iChildIndex ) ) != null ) 
        Throw.throwIndexOutOfBoundsException( _strClassName, _deleteChildMethod( theParentVertex, iChildIndex ), strMessage );
    _deleteChild( theParentVertex, iChildIndex ); 
    }
    
    /** 
     * Eliminates the tree rooted at the first child of
     * <code>theParentVertex</code>.
     * 
     * @param theParentVertex whose first child's rooted-tree is
     * deleted from this tree.
     * @throws IllegalArgumentException if <code>theParentVertex</code>
     *   has no child. */
    public void deleteFirstChild( Vertex theParentVertex ) throws IllegalArgumentException
    { 
	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree.deleteFirstChild("+ theParentVertex +")]{" );

	String strMessage;
	if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _deleteFirstChildMethod( theParentVertex ), strMessage );

	// assure the request is for a viable child: 
	if ( _isLeaf( theParentVertex ) ) 
	    Throw.throwIllegalArgumentException( _strClassName, _deleteFirstChildMethod( theParentVertex ), X_LEAF_VERTEX );
	_deleteChild( theParentVertex, 0 ); 

	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree.deleteFirstChild("+theParentVertex+")]}" );
    }
    
    /** 
     * Eliminates the tree rooted at the last child of
     * <code>theParentVertex</code>.
     * 
     * @param theParentVertex whose last child's rooted-tree is
     * deleted from this tree.
     * @throws IllegalArgumentException if <code>theParentVertex</code>
     *   has no child. 
     * @see #deleteFirstChild*/
    public void deleteLastChild( Vertex theParentVertex ) throws IllegalArgumentException
    { 
	String strMessage;
	if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _deleteLastChildMethod( theParentVertex ), strMessage );

	// assure the request is for a viable child: 
	if ( _isLeaf( theParentVertex ) ) 
	    Throw.throwIllegalArgumentException( _strClassName, _deleteLastChildMethod( theParentVertex ), X_LEAF_VERTEX );
	// count - 1 is never negative here, because leaves were rejected just above.
	_deleteChild( theParentVertex, _getChildCount( theParentVertex ) - 1 ); 
    }
    
    /** 
     * Enumerates the children of a vertex of this tree in order.  
     *
     * @return enumeration of the children.
     * @param theParentVertex indicates the node.  
     * @see #_enumerateChildren */
    public Enumeration enumerateChildren( Vertex theParentVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _enumerateChildrenMethod( theParentVertex ), strMessage );

      return _enumerateChildren( theParentVertex );
    }
    
    /** 
     * Enumerates the roots of this tree: the single root, or nothing
     * if the tree is empty.
     *
     * @return enumeration of the root. */
    public Enumeration enumerateRoots()
    { 
	// An empty tree yields no root. Otherwise the enumeration holds exactly the one flagged
	// vertex.
	if ( isEmpty() ) 
	    return GraphObject.EMPTY_ENUMERATION; 

	Vector v = new Vector(); 
	v.addElement( _getRoot() ); 
	return v.elements(); 
    }
    
    /** 
     * Finds the ancestor of <code>theVertex</code> that is located at the
     * level indicated in the tree by <code>iDepth</code> and returns
     * that vertex, or <code>null</code> if no ancestor is available at
     * the indicated level.
     *
     * @param theVertex descendent whose root-oriented ancestor is
     * sought.  
     * @param iDepth level in the tree that contains the vertex sought.
     * @return ancestor at level <code>iDepth</code>
     * @see #getDepth */
    public Vertex getAncestorAtDepth( Vertex theVertex, int iDepth ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _getAncestorAtDepthMethod( theVertex, iDepth ), strMessage );

    // A negative depth is rejected here. A depth below the vertex instead returns null from the
    // private method.
    if ( iDepth < 0 ) 
	Throw.throwIllegalArgumentException( _strClassName, _getAncestorAtDepthMethod( theVertex, iDepth ),
					     " Negative depth ("+ iDepth +")." );

    return _getAncestorAtDepth( theVertex, iDepth ); 
    }
    
    /** 
     * Gets the indicated child of the parent vertex,
     * <code>theParentVertex</code>.
     * 
     * @param theParentVertex node whose requested child resides at
     * the index, iChildIndex.
     * @param iChildIndex index at which the requested child resides.
     * @return the vertex at the requested index of the parent or
     * <code>null</code> if the parent is a leaf.
     * @throws IndexOutOfBoundsException if the index is beyond
     * childCount() */
    public Vertex getChild( Vertex theParentVertex, int iChildIndex ) throws IllegalArgumentException
    { 
	if ( $iVerboseMethod >= 1 ) 
	    $printMethod( out, _strClassName, _getChildMethod( theParentVertex, iChildIndex  ), "{" );
	
	String strMessage;
	Vertex theChild = null; 

	if ( ( strMessage = _checkParmParent( theParentVertex ) ) != null )
	    Throw.throwIllegalArgumentException( _strClassName, _getChildMethod( theParentVertex, iChildIndex ), strMessage );

	// assure the request is for a viable child: 
	if ( _isLeaf( theParentVertex ) == false ) 
	{ 
	    if ( ( strMessage = _checkParmIndexForGet( theParentVertex, iChildIndex ) ) != null )
		Throw.throwIndexOutOfBoundsException( _strClassName, _getChildMethod( theParentVertex, iChildIndex ), strMessage );

	    theChild = _getChild( theParentVertex, iChildIndex  ); 
	}
	
	if ( $iVerboseMethod >= 1 ) 
	    $printMethod( out, _strClassName, _getChildMethod( theParentVertex, iChildIndex  ), "} "+ theChild );
	
	return theChild; 
    }
    
    /** 
     * Returns a count of the children of the indicated vertex.
     * 
     * @return number of children.  
     */
    public int getChildCount( Vertex theParentVertex ) throws IllegalArgumentException
    { 
	return _getChildCount( theParentVertex ); 
    }
    
    /** 
     * Returns the deepest common ancestor of two vertices.
     * 
     * If one vertex is an ancestor of the other, that vertex is
     * returned.
     * 
     * @param theVertex1 first vertex.  
     * @param theVertex2 second vertex.
     * @return the common ancestor. */
    public Vertex getCommonAncestor( 
				    Vertex theVertex1, Vertex theVertex2 ) throws IllegalArgumentException
    { Vertex theCommonAncestor = null; 
    
    // assure the theVertex1 is in the tree: 
    String strMessage;
    if ( ( strMessage = _checkParmHasVertex( theVertex1 ) ) != null )
	Throw.throwIllegalArgumentException( _strClassName, _getCommonAncestorMethod( theVertex1, theVertex2 ), ""+ strMessage +"("+ theVertex1 +")" );
    
    // assure the theVertex2 is in the tree: 
    else if ( ( strMessage = _checkParmHasVertex( theVertex2 ) ) != null )
	Throw.throwIllegalArgumentException( _strClassName, _getCommonAncestorMethod( theVertex1, theVertex2 ), ""+ strMessage +"("+ theVertex2 +")" );
    
    else
	theCommonAncestor = _getCommonAncestor( theVertex1, theVertex2 );
    
    return theCommonAncestor; 
    }
    
    /**   
     * Returns the depth of the indicated vertex from where 0 is the depth
     * of a root and each subsequent child with a depth one greater than
     * its parent's depth.
     *
     * @param theVertex the vertex whose depth is being sought.  
     * @return depth of a <code>theVertex</code> */
    public int getDepth( Vertex theVertex ) throws IllegalArgumentException
    { 
	String strMessage;
	if ( ( strMessage = _checkParmHasVertex( theVertex ) ) != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _getDepthMethod( theVertex ), strMessage );

    return _getDepth( theVertex ); 
    }
    
    /** 
     * Gets the first child the parent vertex, <code>theParentVertex</code>.
     * 
     * A null return value means the vertex is a leaf.
     *
     * @param theParentVertex node whose first child is sought.
     * @return the first child of the parent.
     * @see #isLeaf */
    public Vertex getFirstChild( Vertex theParentVertex ) throws IllegalArgumentException
    { String strMessage;
      // end-cases: theParentVertex is invalid: 
      if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _getFirstChildMethod( theParentVertex ), strMessage );

    // A leaf gives null, not an exception. removeFirstChild throws for the same input.
    return ( ( _isLeaf( theParentVertex ) == true ) ? 
		// leaf vertices don't have children: 
	     null : 
		 // return indicated child: 
		 _getChild( theParentVertex, 0 ) ); 
    }
    
    /** 
     * A response to the question: What position is this child in
     * relative to its parent?
     *
     * @param theParentVertex node whose child is located.
     * @param theChild node whose position is requested from its parent.
     * @return the position of the child.
     * @see #_getIndexOfChild */
    public int getIndexOfChild( Vertex theParentVertex, Vertex theChild ) throws IllegalArgumentException
    { 
	String strMessage;
	if ( ( strMessage = _checkParmParentMissingChild( theParentVertex, theChild ) ) != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _getIndexOfChildMethod( theParentVertex, theChild ), strMessage );
	// The membership checks above do not prove that theChild hangs under theParentVertex. This
	// comparison rejects a vertex that sits elsewhere in the tree.
	if ( theParentVertex != _getParent( theChild ) ) 
	    Throw.throwIllegalArgumentException( _strClassName, _getIndexOfChildMethod( theParentVertex, theChild ), X_NOT_CHILD );

	return _getIndexOfChild( theParentVertex, theChild );
    }
    
    /** 
     * Gets the last child the parent vertex, <code>theParentVertex</code>.
     * 
     * A null return value means the vertex is a leaf.
     *
     * @param theParentVertex node whose last child is sought.
     * @return the last child of the parent.
     * @see #isLeaf */
    public Vertex getLastChild( Vertex theParentVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _getLastChildMethod( theParentVertex ), strMessage );

    // The count is at least 1 in this branch, so count - 1 is a valid child index.
    return ( ( _isLeaf( theParentVertex ) == true ) ? 
		// leaf vertices don't have children: 
	     null : 
		 // return the last child: 
		 _getChild( theParentVertex, _getChildCount( theParentVertex ) - 1 ) ); 
    }
    
    /** 
     * Returns the parent of the indicated vertex, or
     * <code>null</code> for the root.
     *
     * @param theVertex vertex whose parent is sought.
     * @return the parent vertex. */
    public Vertex getParent( Vertex theVertex ) throws IllegalArgumentException
    { 
	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree.getParent("+ theVertex +")]{" );

	String strMessage;
	if ( ( strMessage = _checkParmHasVertex( theVertex ) ) != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _getParentMethod( theVertex ), strMessage );

	Vertex theParentVertex = _getParent( theVertex ); 

	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree.getParent("+ theVertex +")]}"+ theParentVertex );

	return theParentVertex; 
    }
    
    /** 
     * Returns the edge from the parent of the indicated vertex, or
     * <code>null</code> for the root.
     *
     * @param theVertex vertex whose parent edge is sought.
     * @return the parent edge. */
    public Edge getParentEdge( Vertex theVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _getParentEdgeMethod( theVertex ), strMessage );

    return _getParentEdge( theVertex ); 
    }
    
    /** 
     * Returns the path between two vertices of this tree, passing
     * through their common ancestor.
     * 
     * @param theVertex1 vertex at the start of the path.
     * @param theVertex2 vertex at the end of the path.
     * @return the path from <code>theVertex1</code> to
     * <code>theVertex2</code>.
     * @throws IllegalArgumentException if either vertex is not in
     * this tree. */
    public Path getPath( Vertex theVertex1, Vertex theVertex2 ) throws IllegalArgumentException
    { String strMessage; 

    // assure the theVertex1 is in the tree: 
    if ( ( strMessage = _checkParmHasVertex( theVertex1 ) ) != null )
	Throw.throwIllegalArgumentException( _strClassName, _getPathMethod( theVertex1, theVertex2 ), ""+ strMessage +"("+ theVertex1 +")" ); 
    
    // assure the theVertex2 is in the tree: 
    else if ( ( strMessage = _checkParmHasVertex( theVertex2 ) ) != null )
	Throw.throwIllegalArgumentException( _strClassName, _getPathMethod( theVertex1, theVertex2 ), ""+ strMessage +"("+ theVertex2 +")" ); 
    
    // construct a walk between the two vertices: 
    else
	return _getPath( theVertex1, theVertex2 ); 

    // nothing returned:  
    return null; 
    } 
    
    /** 
     * Returns the path from the indicated vertex to its ancestor at
     * the given depth.
     *
     * @param theVertexAtDepth the vertex at the start of the path.
     * @param iDepth the depth of the ancestor.
     * @return path from <code>theVertexAtDepth</code> to its
     * ancestor; <code>null</code> if <code>iDepth</code> &gt;
     * {@link #_getDepth getDepth(theVertexAtDepth)}.
     * @throws IllegalArgumentException if <code>iDepth</code> is
     * negative. 
     */
    public Path getPathToAncestorAtDepth( Vertex theVertexAtDepth, int iDepth ) throws IllegalArgumentException
    { String strMessage;

    // assure the vertex is in the tree: 
    if ( ( strMessage = _checkParmHasVertex( theVertexAtDepth ) ) != null )
	Throw.throwIllegalArgumentException( _strClassName, _getPathToAncestorAtDepthMethod( theVertexAtDepth, iDepth ), strMessage ); 
    else if ( iDepth < 0 ) 
	Throw.throwIllegalArgumentException( _strClassName, _getPathToAncestorAtDepthMethod( theVertexAtDepth, iDepth ),
					     " Negative depth ("+ iDepth +")." );

    return _getPathToAncestorAtDepth( theVertexAtDepth, iDepth ); 
    }                   
    
    /** 
     * Finds the tree's root vertex that acts as the umbrella for all
     * descendent nodes of the tree.
     *
     * @return root vertex of the tree; null if the tree is empty. */
    public Vertex getRoot() 
    { 
	return _getRoot(); 
    }
    
    /** 
     * Inserts a subtree at the indicated location rooted by an indicated
     * parent vertex.
     *
     * If <code>index</code> is equal to the number of children of the
     * parent, then the new child is inserted at the end.
     * 
     * The insertion location for its children -- beginning with that at
     * <code>index</code> -- is moved after adding the new child.  
     *
     * If the index is beyond <code>childCount()</code>, an error is
     * thrown.
     * 
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new child of the
     * parent at the location specified by <code>iAtIndex</code>.
     * @param iAtIndex location at which the child is inserted.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.
     */
    public void insertChild( Vertex theParent, SingleTree theChild, int iAtIndex, boolean bMoveOff ) throws IllegalArgumentException, IndexOutOfBoundsException 
    { 
	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree."+ _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ) +"]{" ); 

	String theMessage = _checkParmParent( theParent );
	if ( theMessage != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ), theMessage );

	// An empty child tree is accepted and adds nothing. A null tree is rejected.
	if ( theChild == null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ), X_NULL_TREE );
	else if ( theChild.isEmpty() != true )
	{ if ( theChild.hasSharedVerticesWith( this ) == true ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ), X_SHARED_VERTICES );
	else if ( ( theMessage = _checkParmIndexForInsert( theParent, iAtIndex ) ) != null ) 
    	    Throw.throwIndexOutOfBoundsException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ), theMessage );
	else // insert: 
	    _insertChild( theParent, theChild, iAtIndex, bMoveOff ); 
	}

	if ( $iVerboseMethod >= 1 ) 
	    System.out.println( "[SingleTree."+ _insertChildMethod( theParent, theChild, iAtIndex, bMoveOff ) +"]}" ); 
    }
    
    /** Inserts the vertex <code>theChild</code> as the
     * (<code>iAtIndex</code>)th child of the specified vertex,
     * <code>theParent</code>.  
     *
     * @param theChild the vertex to be inserted. 
     * @param theParent vertex whose <code>iAtIndex</code>th child
     * needs to be set to <code>theChild</code>.
     * @param iAtIndex position in the parent's child list at which
     * to place the child.  */ 
    public void insertChild( Vertex theParent, Vertex theChild, int iAtIndex ) throws IllegalArgumentException, IndexOutOfBoundsException 
    { 
	// assure the theParent is in the tree: 
	String strMessage;
	if ( ( strMessage = _checkParmParentChild( theParent, theChild ) ) != null )
	    Throw.throwIllegalArgumentException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex ), ""+ strMessage );
	else if ( ( strMessage = _checkParmIndexForInsert( theParent, iAtIndex ) ) != null ) 
    	    Throw.throwIndexOutOfBoundsException( _strClassName, _insertChildMethod( theParent, theChild, iAtIndex ), strMessage );
	else // insert: 
	    _insertChild( theParent, theChild, iAtIndex ); 
    }
    
    /** 
     * Inserts as the first child of <code>theParent</code> the root
     * of the tree <code>theChild</code>, together with its subtree.
     * 
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new first child.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.  */
    public void insertFirstChild( Vertex theParent, SingleTree theChild, boolean bMoveOff ) throws IllegalArgumentException
    { 
	if ( $iVerboseMethod >= 1 ) 
	    $printMethod( out, _strClassName, _insertFirstChildMethod( theParent, theChild, bMoveOff ), "{" ); 

	// The index is fixed at the front, so unlike insertChild no index is checked, only the parent
	// and the tree.
	String theMessage = _checkParmHasVertex( theParent );
	if ( theMessage != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertFirstChildMethod( theParent, theChild, bMoveOff ), theMessage );

	if ( theChild == null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertFirstChildMethod( theParent, theChild, bMoveOff ), X_NULL_TREE );
	else if ( theChild.isEmpty() != true )
	{ if ( theChild.hasSharedVerticesWith( this ) == true ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertFirstChildMethod( theParent, theChild, bMoveOff ), X_SHARED_VERTICES );
	else // insert: 
	    _insertFirstChild( theParent, theChild, bMoveOff ); 
	}

	if ( $iVerboseMethod >= 1 ) 
	    $printMethod( out, _strClassName, _insertFirstChildMethod( theParent, theChild, bMoveOff ), "}" ); 
    }
    
    /** 
     * Inserts a new vertex to the front of the indicated parent's
     * child list.
     *
     * This vertex must not be a part of this tree.
     *
     * @param theParent the parent of the new child.
     * @param theChild new child of the parent vertex.  */
    public void insertFirstChild( Vertex theParent, Vertex theChild ) throws IllegalArgumentException
    { String theMessage = _checkParmParentChild( theParent, theChild );
    if ( theMessage != null ) 
	Throw.throwIllegalArgumentException( _strClassName, _insertFirstChildMethod( theParent, theChild ), theMessage );
    
    _insertFirstChild( theParent, theChild ); 
    }
    
    /** 
     * Inserts as the last child of <code>theParent</code> the root
     * of the tree <code>theChild</code>, together with its subtree.
     * 
     * @param theParent the parent of the new child.
     * @param theChild tree whose root becomes the new last child.
     * @param bMoveOff whether the subtree is moved out of
     * <code>theChild</code> rather than copied.  
     *
     * @throws IllegalArgumentException if <code>theParent</code> is no
     * vertex of the tree.
     * @throws IllegalArgumentException if <code>theChild</code> is
     * null or shares vertices with this tree.  
     */
    public void insertLastChild( Vertex theParent, SingleTree theChild, boolean bMoveOff ) throws IllegalArgumentException
    { 
	// The position is the end of the child list, so only the parent and the tree need checking.
	String theMessage = _checkParmHasVertex( theParent );
	if ( theMessage != null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertLastChildMethod( theParent, theChild, bMoveOff ), theMessage );

	if ( theChild == null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertLastChildMethod( theParent, theChild, bMoveOff ), X_NULL_TREE );
	else if ( theChild.isEmpty() != true )
	{ if ( theChild.hasSharedVerticesWith( this ) == true ) 
	    Throw.throwIllegalArgumentException( _strClassName, _insertLastChildMethod( theParent, theChild, bMoveOff ), X_SHARED_VERTICES );
	else // insert: 
	    _insertLastChild( theParent, theChild, bMoveOff ); 
	}
    }
    
    /** 
     * Inserts a new child-vertex to the end of the indicated parent's
     * child list. 
     *
     * This vertex must not be a part of this tree.
     *
     * @param theParent the parent of the new child.
     * @param theChild new child of the parent vertex.
     * @throws IllegalArgumentException if <code>theParent</code> is
     * absent from this tree.
     * @throws IllegalArgumentException if <code>theChild</code> is
     * null or already in this tree.  
     */
    public void insertLastChild( Vertex theParent, Vertex theChild ) throws IllegalArgumentException
    { String theMessage = _checkParmParentChild( theParent, theChild ); 
     if ( theMessage != null ) 
	 Throw.throwIllegalArgumentException( _strClassName, _insertLastChildMethod( theParent, theChild ), theMessage );
	
    _insertLastChild( theParent, theChild ); 
    }
    
    /** 
     * Returns <code>true</code> if the indicated vertex,
     * <code>theParentVertex</code>, is a leaf of the tree.
     *
     * @param theParentVertex the parent vertex that is or is not a
     * leaf.  
     * @return <code>true</code> if the indicated vertex has no
     * children, false otherwise */
    public boolean isLeaf( Vertex theParentVertex ) throws IllegalArgumentException
    {
	return _isLeaf( theParentVertex ); 
    }
    
    /** 
     * Returns <code>true</code> if the indicated vertex is a root of 
     * this tree.
     *
     * The parameter, <code>theVertex</code>, is a root of this tree
     * iff the key {@link #getKeyRoot} maps to true in the dictionary
     * that this tree keeps in the vertex's system dictionary.
     *
     * @param theVertex the vertex that is or is not a
     * root of this tree.  
     * @return <code>true</code> if the indicated vertex is a root of
     * this tree, false otherwise. 
     */
    public boolean isRoot( Vertex theVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _isRootMethod( theVertex ), strMessage );

    return _isRoot( theVertex ); 
    }
    
    /**  
     * Removes the <code>iChildIndex</code>th child of a parent vertex,
     * <code>theVertex</code>, together with its subtree.
     * 
     * @param theVertex vertex whose child is to be removed.
     * @param iChildIndex index of the iChildIndex-th child to be removed.
     * @return the single-tree rooted by the child vertex.  
     * @throws IllegalArgumentException if <code>theVertex</code> is
     * absent from this tree or is a leaf.
     * @throws IndexOutOfBoundsException if there is no
     * <code>iChildIndex</code>th child. */
    public SingleTree removeChild( Vertex theVertex, int iChildIndex ) throws IllegalArgumentException, IndexOutOfBoundsException 
    { String strMessage;
      if ( ( strMessage = _checkParmParent( theVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _removeChildMethod( theVertex, iChildIndex ), strMessage );
    if ( _isLeaf( theVertex ) ) 
	Throw.throwIllegalArgumentException( _strClassName, _removeChildMethod( theVertex, iChildIndex ), X_LEAF_VERTEX );
    if ( ( strMessage = _checkParmIndexForGet( theVertex, iChildIndex ) ) != null ) 
        Throw.throwIndexOutOfBoundsException( _strClassName, _removeChildMethod( theVertex, iChildIndex ), strMessage );
    return _removeChild( theVertex, iChildIndex ); 	    
    }
    
    /** 
     * Removes from this tree the subtree rooted by the first child of
     * <code>theParentVertex</code>.
     *
     * @throws IllegalArgumentException if <code>theParentVertex</code>
     *  has no child. 
     * @return the subtree rooted by the first child.  */
    public SingleTree removeFirstChild( Vertex theParentVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _removeFirstChildMethod( theParentVertex ), strMessage );
    if ( _isLeaf( theParentVertex ) ) 
	Throw.throwIllegalArgumentException( _strClassName, _removeFirstChildMethod( theParentVertex ), X_LEAF_VERTEX );
    // The index is 0 after the leaf check, so no bounds test is needed.
    return _removeChild( theParentVertex, 0 ); 
    }
    
    /** 
     * Removes from this tree the subtree rooted by the last child of
     * <code>theParentVertex</code>.
     *
     * @throws IllegalArgumentException if <code>theParentVertex</code>
     *  has no child. 
     * @return the subtree rooted by the last child.  */
    public SingleTree removeLastChild( Vertex theParentVertex ) throws IllegalArgumentException
    { String strMessage;
      if ( ( strMessage = _checkParmHasVertex( theParentVertex ) ) != null ) 
	  Throw.throwIllegalArgumentException( _strClassName, _removeLastChildMethod( theParentVertex ), strMessage );
    if ( _isLeaf( theParentVertex ) ) 
	Throw.throwIllegalArgumentException( _strClassName, _removeLastChildMethod( theParentVertex ), X_LEAF_VERTEX );
    // As in deleteLastChild, the leaf check above guarantees at least one child, so count - 1 is 0
    // or more.
    return _removeChild( theParentVertex, _getChildCount( theParentVertex ) - 1 ); 
    }
    
    /** 
     * Sets <code>theVertex</code> as the root vertex of this tree.
     *
     * If this tree is not empty, the direction of every edge on the
     * path between the old root and the new root is reversed.
     * 
     * @param theVertex the topmost vertex of this tree.
     * @throws IllegalArgumentException if <code>theVertex</code> is
     * null, or if this tree is not empty and does not contain
     * <code>theVertex</code>.  
     */
    public void setRoot( Vertex theVertex ) throws IllegalArgumentException
    { 
	if ( theVertex == null ) 
	    Throw.throwIllegalArgumentException( _strClassName, _setRootMethod( theVertex ), Net.X_NULL_VERTEX ); 

	// an empty tree accepts any vertex as root: 
	else if ( ( isEmpty() == false ) 
		  && ( contains( theVertex ) != true ) ) 

	    Throw.throwIllegalArgumentException( _strClassName, _setRootMethod( theVertex ), X_NOT_IN_TREE ); 
	else 
	    _setRoot( theVertex ); 
    }
    
    /** 
     * Shows the contents of a Tree as a string representation.
     *
     * @see #_toString
     *
     * @return a string representation of the contents */
    public String toString() 
    { int iDepth = 0; 
    StringBuffer theBuffer = new StringBuffer(); 
    
    // append to the buffer: 
    if ( isEmpty() ) 
	theBuffer.append( "[empty]" ); 
    else 
	_toString( theBuffer, iDepth, _getRoot() );
    
    return theBuffer.toString(); 
    }
    
    /** 
     * Extends the inherited validity criterion for edges.
     *
     * The result is the inherited result; for directed edges the
     * placement relative to this tree is examined as well.
     *
     * @param theEdge edge whose validity is in question
     * @return true if this edge may be made part of the tree.
     * */
    protected boolean validEdge( Edge theEdge )
    { if ( $iVerboseMethod >= 2 ) 
	System.out.println( "[SingleTree.validEdge("+ theEdge +")]" ); 
    
	boolean result = false;
	if ( ( result = super.validEdge( theEdge )  ) == true ) 
	{
	    if ( theEdge.isDirected() == true ) 
	    { 
		if ( isEmpty() == false ) 
		{ if ( ( contains( theEdge.getFromVertex() ) ) && 
		       ( contains( theEdge.getToVertex() ) == false ) ) 
		    result = true; // <contained,new>
		else if ( 
		    ( contains( theEdge.getFromVertex() ) == false ) &&  
		    ( _getRoot() == theEdge.getToVertex() ) )
		    result = true; // <parent(new),root>
		}
		else
		    result = true; // first edge can be anything
	    }
	} 
	
	if ( $iVerboseMethod >= 2 ) 
	    System.out.println( "[SingleTree.validEdge("+ theEdge +")] "+ result ); 

	return result; 
    }
}
