/*
 * Adds parent and child navigation to the base graph by reading each vertex's incoming and
 * outgoing neighbours, and accepts only directed edges. Children and parents are copied into new
 * Vectors, which the enumerate methods wrap, and the public getters send null vertices to
 * Throw.throwIllegalArgumentException. isDescendant runs a depth-first search over those children.
 */
package com.ibm.graph;

import com.ibm.research.util.Throw;

import java.util.Enumeration;
import java.util.Vector;

public class DirectedGraph extends Graph {
    private static final String _$strClassName = "DirectedGraph";

    private Enumeration _enumerateChildren (Vertex vertex) {
        return _getChildren(vertex).elements();
    }

    private final String _enumerateChildrenMethod (Vertex vertex) {
        return(new StringBuffer("enumerateChildren(").append(vertex).append(")")
               .toString());
    }

    private final String _enumerateParentsMethod (Vertex vertex) {
        return(new StringBuffer("enumerateParents(").append(vertex).append(")")
               .toString());
    }

    /**
     * Copies the outgoing neighbours into a new Vector, so the result is a snapshot that later
     * graph changes do not alter.
     */
    private Vector _getChildren (Vertex v) {
        Vector res= new Vector();
        Enumeration e;
        for (e= v.enumerateOutgoingNeighbors(this); e.hasMoreElements();) {
            res.addElement(e.nextElement());
        }
        return(res);
    }

    private final String _getChildrenMethod (Vertex vertex) {
        return(new StringBuffer("getChildren(").append(vertex).append(")")
               .toString());
    }

    /**
     * Same copy for incoming neighbours, giving the parents.
     */
    private Vector _getParents (Vertex v) {
        Vector res= new Vector();
        Enumeration e;
        for (e= v.enumerateIncomingNeighbors(this); e.hasMoreElements();) {
            res.addElement(e.nextElement());
        }
        return(res);
    }

    private final String _getParentsMethod (Vertex vertex) {
        return(new StringBuffer("getParents(").append(vertex).append(")"). toString());
    }

    /**
     * Starts the search with an empty visited list.
     */
    private boolean _isDescendant (Vertex aVertex, Vertex candidate) {
        return(_isDescendant(aVertex, candidate, new Vector()));
    }

    /**
     * Checks if a vertex belongs to the descendants of a model element.
     * @param aVertex vertex for which the check of descendants is performed.
     * @param candidate tested vertex.
     * @param markedList list of descendants of a model element. Used to prevent boundless recursion.
     * @return true if candidate is a descendant of aVertex.
     */
    private boolean _isDescendant (Vertex aVertex, Vertex candidate, Vector markedList) {
        // Depth-first: each child is compared with candidate before recursing, and markedList
        // stops a vertex shared by several paths from being searched twice. aVertex counts as its
        // own descendant only through a path of at least one edge. Example: with A->B, A->C, B->D
        // and C->D, searching from A for E visits D once.
        boolean res= false;
        Enumeration e;
        for (e= enumerateChildren(aVertex); e.hasMoreElements();) {
            Vertex v= (Vertex)e.nextElement();
            if (candidate == v) {
                res= true;
                break;
                /* todo:: should we use a qualifier 'true' ? */
            } else if (markedList.contains(v)) {
                // neighbor was already checked if it has the candidate as descendant
            } else
             {
                markedList.addElement(v);
                if (_isDescendant(v, candidate, markedList)) {
                    res= true;
                    break;
                }
            }
        }
        return(res);
    }

    public Enumeration enumerateChildren (Vertex aVertex) {
        if (aVertex == null) {
            Throw.throwIllegalArgumentException(_$strClassName,
                                                _enumerateChildrenMethod(aVertex),
                                                Net.X_NULL_VERTEX);
        }
        return(_getChildren(aVertex).elements());
    }

    public Enumeration enumerateParents (Vertex aVertex) {
        if (aVertex == null) {
            Throw.throwIllegalArgumentException(_$strClassName,
                                                _enumerateParentsMethod(aVertex),
                                                Net.X_NULL_VERTEX);
        }
        return(_getParents(aVertex).elements());
    }

    public Vector getChildren (Vertex aVertex) {
        if (aVertex == null) {
            Throw.throwIllegalArgumentException(_$strClassName,
                                                _getChildrenMethod(aVertex),
                                                Net.X_NULL_VERTEX);
        }
        return(_getChildren(aVertex));
    }

    public Vector getParents (Vertex aVertex) {
        if (aVertex == null) {
            Throw.throwIllegalArgumentException(_$strClassName,
                                                _getParentsMethod(aVertex),
                                                Net.X_NULL_VERTEX);
        }
        return(_getParents(aVertex));
    }

    /**
     * Returns false for null vertices or vertices outside the graph instead of raising.
     */
    public boolean isDescendant (Vertex aVertex, Vertex candidate) {
        boolean b= false;    if ((aVertex != null) && (candidate != null)) {
            if (contains(aVertex) && contains(candidate)) { b = _isDescendant(aVertex, candidate);
            }
        }
        return(b);
    }

    /**
     * Refuses undirected edges before the base graph's own check runs.
     */
    protected boolean validEdge (Edge edge) {
        if (!edge.isDirected()) {
            return(false);
        } else {
            return(super.validEdge(edge)); /* todo::correct*/
        }
    }
}
