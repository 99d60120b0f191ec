/*
 * Refuses any edge whose target can already reach its source, and adds DAG operations on top of
 * the directed graph: growing a vertex by a new parent or child, bulk edge creation, longest-path
 * levelling from the roots, marking of descendants owned only by one vertex, and removals that
 * reconnect a removed vertex's parents to the children left behind. Most public methods check for
 * null and membership, then delegate to a private twin whose name starts with an underscore. The
 * ...Method helpers only build the text used in error messages. Levels and marks are stored in
 * each vertex's systemdict or userdict under keys, so they stay on the vertices between calls and
 * are read back by getSiblings, getVertexLevel and isMarked.
 */
package com.ibm.graph;

import com.ibm.research.util.KeyMissingException;
import com.ibm.research.util.Throw;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

public class DirectedAcyclicGraph extends DirectedGraph {
    private static final String _$strClassName = "DirectedAcyclicGraph";

    private static final String _X_VERTEX_NOT_IN_DAG = "Vertex does not belong to this directed-acyclic-graph.";

    /**
     * Static default for the level key; each new instance copies it into _strKeyLevel when it is
     * constructed, so changing it affects only graphs created afterwards.
     */
    private static String _$strKeyLevelDefault = "%level%";
    /**
     * Key under which doLeveling stores each vertex's integer level in its systemdict; getSiblings
     * and getVertexLevel read the same key.
     */
    private String _strKeyLevel = _$strKeyLevelDefault;

    /**
     * Trace verbosity: at 1 or more, doLeveling and _applyLevel print entry and exit lines. It is
     * set through setVerboseStack.
     */
    private int _iVerbose = 0;

    /**
     * Creates a fresh vertex and an edge from the given vertex to it, and returns the new child.
     * On either failure it prints a message and returns null; a vertex added before a failed edge
     * stays in the graph.
     */
    private Vertex _addChild (Vertex vertex) {
        Vertex res =  new Vertex();
        if (!add(res)) {
            /* todo::handle error */
            System.out.println(new StringBuffer("[" + _$strClassName + "._addChild(").append(vertex).append(")]")
                    .append(" Could not add a new parent to this directed-acyclic-graph. BUG?")
                    .toString());
            return  null;
        }
        /* add edge */
        if (!add(new Edge(vertex, res, true))) {
            /* todo::handle error */
            System.out.println(new StringBuffer("[" + _$strClassName + "._addChild(").append(vertex).append(")]")
                    .append(" Could not add an edge between a new parent and the specified child. BUG?")
                    .toString());
            return  null;
        }
        return  res;
    }

    /**
     * Adds the edge vertex to child directly; the result is add's own, so a refused edge yields
     * false without any message.
     */
    private boolean _addChild (Vertex vertex, Vertex child) {
        return add(new Edge(vertex, child, true));
    }

    private String _addChildMethod (Vertex vertex) {
        return new StringBuffer("addChildMethod(").append(vertex).append(")").toString();
    }

    private String _addChildMethod (Vertex vertex, Vertex child) {
        return new StringBuffer("addChildMethod(").append(vertex).append(",").append(child).append(")").toString();
    }

    /**
     * Connects every from vertex to every to vertex, skipping pairs already joined by a directed
     * edge. Vertices not in the graph are skipped and failed additions are not retried; either
     * makes the result false, while the remaining pairs are still processed. Example: froms {A,B}
     * and tos {C} with A->C present adds only B->C.
     */
    private boolean _addEdges (Vector froms, Vector tos) {
        boolean b = true;
        /* loop over all 'from' vertices */
        for (Enumeration eFroms = froms.elements();eFroms.hasMoreElements();) {
            Vertex from = (Vertex)eFroms.nextElement();
            if (!contains(from)) {
                b = false;
                continue;
            }
            /* loop over all 'to' vertices */
            for (Enumeration eTos = tos.elements();eTos.hasMoreElements();) {
                Vertex to = (Vertex)eTos.nextElement();
                if (!contains(to)) {
                    b = false;
                    continue;
                }
                /* create new edge if necessary */
                if (!existsDirectedEdgeFromTo(from, to)) {
                    if (!add(new Edge(from, to, true))) {
                        b = false;
                    }
                }
            }
        }
        /* todo::accumulate errors */
        return  b;
    }

    /**
     * Mirror of _addChild: the new vertex becomes the source of an edge into the given vertex and
     * is returned as its parent, or null after a printed message.
     */
    private Vertex _addParent (Vertex vertex) {
        Vertex res =  new Vertex();
        if (!add(res)) {
            /* todo::handle error */
            System.out.println(new StringBuffer("[" + _$strClassName + "._addParent(").append(vertex).append(")]")
                    .append(" Could not add a new parent to this directed-acyclic-graph. BUG?")
                    .toString());
            return  null;
        }
        /* add edge */
        if (!add(new Edge(res, vertex, true))) {
            /* todo::handle error */
            System.out.println(new StringBuffer("[" + _$strClassName + "._addParent(").append(vertex).append(")]")
                    .append(" Could not add an edge between a new parent and the specified child. BUG?")
                    .toString());
            return  null;
        }
        return  res;
    }

    private String _addParentMethod (Vertex vertex) {
        return new StringBuffer("addParentMethod(").append(vertex).append(")").toString();
    }

    /**
     * Depth-first pass that stores level i on root and pushes level i+1 into each child whose
     * level is unset or not deeper than i, so a vertex ends at the length of the longest path
     * reaching it. Returns the deepest level set in this subtree; a leaf returns i. Example: with
     * A->B, A->C and C->B, starting at A with 0, if B is visited first it gets 1, then C gets 1,
     * then B's 1 <= 1 so B is raised to 2, and the call returns 2.
     */
    private int _applyLevel (Vertex root, int i) {
        if (_iVerbose >= 1)
            System.out.println(new StringBuffer("[").append(_$strClassName).append("._applyLevel(").append(root).append(",").append(i).append(")]{").toString());
        /* set level for this vertex */
        int n = i;
        root.systemdict.def(_strKeyLevel, i);
        /* set level for down-neighbor vertices if their level is not defined yet or not deeper than this one */
        for (Enumeration e = root.enumerateOutgoingNeighbors(this);e.hasMoreElements();) {
            int nL;
            Vertex v = (Vertex)e.nextElement();
            try {
                nL = v.systemdict.getInteger(_strKeyLevel);
            }
            catch (KeyMissingException ex) {
                // A missing key is treated like the -1 reset value, so the vertex gets levelled.
                nL = -1;
            }
            // Children already deeper than i are left alone, which keeps levels from ever being
            // lowered and bounds the revisits.
            if (nL == -1 || (nL <= i)) {
                n = Math.max(_applyLevel(v, i + 1), n);
            }
        }
        if (_iVerbose >= 1)
            System.out.println(new StringBuffer("[").append(_$strClassName).append("._applyLevel(").append(root).append(",").append(i).append(")]}").append(n).toString());
        return  n;
    }

    /**
     * Collects every vertex with no incoming edge into a new Vector, so callers get a snapshot
     * that later graph changes do not alter.
     */
    private Enumeration _enumerateRoots () {
        Vector v = new Vector();
        for (Enumeration e = enumerateVertices();e.hasMoreElements();) {
            Vertex vertex = (Vertex)(e.nextElement());
            if (vertex.degreeIncoming(this) == 0)
                v.addElement(vertex);
        }
        return  v.elements();
    }

    private Vector _getDescendants (Vertex vertex) {
        return _getDescendants(vertex, new Vector());
    }

    /**
     * Depth-first collection into v, which doubles as the visited set; a child already present is
     * not expanded again. The start vertex is included only if it is reachable from itself.
     */
    private Vector _getDescendants (Vertex m, Vector v) {
        for (Enumeration e = enumerateChildren(m);e.hasMoreElements();) {
            Vertex c = (Vertex)e.nextElement();
            if (!v.contains(c)) { /* tolerate cycles and avoid infinite recursion */
                v.addElement(c);
                _getDescendants(c, v);
            }
        }
        return v;
    }

    /**
     * True when every parent holds the key, and also for a vertex with no parents. Stops at the
     * first unmarked parent.
     */
    private boolean _hasAllParentsMarked (Vertex vertex, boolean userOrSystemData, Object key) {
        boolean b = true;
        for (Enumeration e = getParents(vertex).elements();e.hasMoreElements();) {
            Vertex p = (Vertex)e.nextElement();
            if (!_isMarked(p, userOrSystemData, key)) {
                b = false;
                break;
            }
        }
        return  b;
    }

    private final String _hasAllParentsMarkedMethod (Vertex vertex, boolean userOrSystemData, Object key) {
        return new StringBuffer("hasAllParentsMarked(").append(" ").append(vertex).append(" , ").append(userOrSystemData).append(" , ").append(key).append(" )").toString();
    }

    /**
     * userOrSystemData true selects systemdict and false selects userdict; only the presence of
     * the key counts, not its value.
     */
    private boolean _isMarked (Vertex vertex, boolean userOrSystemData, Object key) {
        return (userOrSystemData ? vertex.systemdict : vertex.userdict).containsKey(key);
    }

    private final String _isMarkedMethod (Vertex vertex, boolean userOrSystemData, Object key) {
        return new StringBuffer("isMarked(").append(" ").append(vertex).append(" , ").append(userOrSystemData).append(" , ").append(key).append(" )").toString();
    }

    /**
     * True when vertex1 is an outgoing neighbour of vertex, that is, vertex is a direct parent of
     * vertex1; a longer path does not count.
     */
    private boolean _isParent (Vertex vertex, Vertex vertex1) {
        boolean b = false;
        for (Enumeration e = vertex.enumerateOutgoingNeighbors(this);e.hasMoreElements();) {
            Vertex v = (Vertex)e.nextElement();
            if (v == vertex1) {
                b = true;
                break;
            }
        }
        return  b;
    }

    /**
     * A root is any vertex without incoming edges, including an isolated one.
     */
    private boolean _isRoot (Vertex vertex) {
        boolean b = false;

        if (vertex.degreeIncoming(this) == 0)
            b = true;
        return  b;
    }

    private final String _isRootMethod (Vertex vertex) {
        return new StringBuffer("_isRootMethod(").append(vertex).append(")").toString();
    }

    /**
     * Defines key as true in the chosen dictionary; marking again just redefines it.
     */
    private void _mark (Vertex vertex, boolean userOrSystemData, Object key) {
        (userOrSystemData ? vertex.systemdict : vertex.userdict).def(key, true);
    }

    private final String _markMethod (Vertex vertex, boolean userOrSystemData, Object key) {
        return new StringBuffer("mark(").append(" ").append(vertex).append(" , ").append(userOrSystemData).append(" , ").append(key).append(" )").toString();
    }

    /**
     * Marks each child whose parents are all marked, then recurses from it, returning i plus the
     * number of newly marked vertices. A child reached before its other parents are marked is
     * skipped then and reconsidered when the recursion reaches it from its last parent. Example:
     * V->A, V->B, A->C, B->C, X->B with V marked: A is marked, C waits on B, B waits on X, so the
     * count is 1.
     */
    private int _markUnsharedChildrenRecursive (Vertex vertex, boolean userOrSystemData, Object key, int i) {
        int res = i;

        for (Enumeration eChildren = getChildren(vertex).elements(); eChildren.hasMoreElements();) {
            Vertex child = (Vertex)eChildren.nextElement();
            if (!_isMarked(child, userOrSystemData, key) && _hasAllParentsMarked(child, userOrSystemData, key)) {
                _mark(child, userOrSystemData, key);
                res++;
                res = _markUnsharedChildrenRecursive(child, userOrSystemData, key, res);
            }
        }
        return  res;
    }

    /**
     * Marks the vertex itself first so its children can qualify, then counts only descendants
     * marked after it. Vertices that already hold the key are neither counted nor walked through,
     * but they still count as marked parents.
     */
    private int _markUnsharedDescendants (Vertex vertex, boolean userOrSystemData, Object key) {
        _mark(vertex, userOrSystemData, key);
        return _markUnsharedChildrenRecursive(vertex, userOrSystemData, key, 0);
    }

    private final String _markUnsharedDescendantsMethod (Vertex vertex, boolean userOrSystemData, Object key) {
        return new StringBuffer("markUnsharedDescendants(").append(" ").append(vertex).append(" , ").append(userOrSystemData).append(" , ").append(key).append(" )").toString();
    }

    /**
     * Removes each edge enumerateEdges yields for the pair and keeps going past failures with a
     * printed message. Returns true if at least one edge was removed.
     */
    private boolean _removeEdge (Vertex vertex, Vertex vertex1) {
        boolean b = false;
        for (Enumeration e = enumerateEdges(vertex, vertex1);e.hasMoreElements();) {
            Edge edge = (Edge)e.nextElement();
            if (!remove(edge)) {
                /* todo::error handling */
                System.err.println(new StringBuffer("[").append(_$strClassName).append(".").append(_removeEdgeMethod(vertex, vertex1)).append("]")
                        .append(" Could not remove edge(").append(edge).append(") from this directed-acyclic-graph. BUG!?")
                        .toString());
                continue;
            }
            b = true;
        }
        return  b;
    }

    private final String _removeEdgeMethod (Vertex vertex, Vertex vertex1) {
        return new StringBuffer("removeEdge(").append(vertex).append(",").append(vertex1).append(")").toString();
    }

    /**
     * Deletes the vertex together with every descendant whose parents all lie inside that removed
     * set, then links the vertex's former parents to each child left outside it. Parents and outer
     * children are gathered before the removal, while the marked vertices and their edges are
     * still in the graph. Example: with P->V, V->A, A->C and Q->C, V and A go, while C stays and
     * gains P->C.
     */
    private void _removeUnsharedChildrenTreeWithTransitiveClosure (Vertex vertex) {
        Vector vParents = getParents(vertex);
        String strKeySystem = defVertexUniqueSystemKey("%DAG-UCT%");
        /* todo::instead of marking can we evaluate (later?) and keep both marked and unmarked objects, on separate vectors? */
        /* mark unshared descendants of the vertex to be removed */
        _markUnsharedDescendants(vertex, true, strKeySystem);
        /* get all marked vertices */
        Vector vMarked = getVerticesBySystemKey(strKeySystem);
        /* get unmarked vertices from marked vertices */
        Vector vMarkedChildren = getOuterChildren(vMarked);
        /* remove marked vertices from the directed-acyclic-graph */
        if (!remove(vMarked)) {
            /* todo::handle error */
            System.err.println(new StringBuffer("[").append(_$strClassName).append(".").append(_removeUnsharedChildrenTreeWithTransitiveClosureMethod(vertex)).append("]")
                    .append(" Unable to remove some of the vertices in ").append(vMarked).append(" from the directed-acyclic-graph.")
                    .toString());
        }
        /* attach parents of the removed vertex to unmarked children */
        if (!addEdges(vParents, vMarkedChildren)) {
            /* todo::handle error */
            System.err.println(new StringBuffer("[").append(_$strClassName).append(".").append(_removeUnsharedChildrenTreeWithTransitiveClosureMethod(vertex)).append("]")
                    .append(" Unable to add some edges between ").append(vParents).append(" and ").append(vMarkedChildren).append(".")
                    .toString());
        }
    }

    private final String _removeUnsharedChildrenTreeWithTransitiveClosureMethod (Vertex vertex) {
        return new StringBuffer("removeUnsharedChildrenTreeWithTransitiveClosure(").append(" ").append(vertex).append(" )").toString();
    }

    /**
     * Removes one vertex and bridges over it by adding an edge from each former parent to each
     * former child, skipping pairs already joined. Both lists are taken before the removal.
     * Example: A->V, C->V and V->B give A->B and C->B. A failed removal returns before any edge is
     * added.
     */
    private void _removeVertexWithTransitiveClosure (Vertex vertex) {
        /* get parents of vertex to be removed */
        Vector vParents = getParents(vertex);
        /* get children of vertex to be removed */
        Vector vChildren = getChildren(vertex);
        /* remove vertex */
        if (!remove(vertex)) {
            /* todo::error handling */
            System.err.println(new StringBuffer("[").append(_$strClassName).append(".").append(_removeVertexWithTransitiveClosureMethod(vertex)).append("]")
                    .append(" Could not remove vertex from this directed-acyclic graph.")
                    .toString());
            return  ;
        }
        /* transitive closure */
        if (!addEdges(vParents, vChildren)) {
            /* tolerate failure for the time being */
            System.err.println(new StringBuffer("[").append(_$strClassName).append(".").append(_removeVertexWithTransitiveClosureMethod(vertex)).append("]")
                    .append(" Part or all of transitive-closure failed for addEdges(").append(vParents).append(",").append(vChildren).append(").")
                    .toString());
            return  ;
        }
    }

    private final String _removeVertexWithTransitiveClosureMethod (Vertex vertex) {
        return new StringBuffer("removeVertexWithTransitiveClosure(").append(vertex).append(")").toString();
    }

    /**
     * Returns null for a null vertex; a vertex outside the graph goes to
     * Throw.throwIllegalArgumentException instead of getting a child.
     */
    public Vertex addChild (Vertex vertex) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        if (vertex == null) /* fail silently */
            return  null;
        if (!contains(vertex)) {
            Throw.throwIllegalArgumentException(_$strClassName, _addChildMethod(vertex), _X_VERTEX_NOT_IN_DAG);
        }
        return _addChild(vertex);
    }

    /**
     * Only vertex is checked for membership; vertex2 is handed to add as the edge target. Null
     * arguments give false.
     */
    public boolean addChild (Vertex vertex, Vertex vertex2) {
        boolean b=false;
        if (vertex != null
                && vertex2 != null
                && contains(vertex)) b = _addChild(vertex, vertex2);
        return b;
    }

    /**
     * Null vectors return false without touching the graph.
     */
    public boolean addEdges (Vector vFroms, Vector vTos) {
        if (vFroms == null || vTos == null)
            /* todo::use null object pattern ? */
            return  false;
        return  _addEdges(vFroms, vTos);
    }

    /**
     * Same checks as addChild(Vertex), then a new parent vertex is returned.
     */
    public Vertex addParent (Vertex vertex) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        if (vertex == null) /* fail silently */
            return  null;
        if (!contains(vertex)) {
            Throw.throwIllegalArgumentException(_$strClassName, _addParentMethod(vertex), _X_VERTEX_NOT_IN_DAG);
        }
        return _addParent(vertex);
    }

    /**
     * Resets the level key to -1 through defVertexSystemKey, then levels from each root in turn. n
     * is overwritten per root, so the result is the deepest level from the last root enumerated,
     * or -1 when the graph has no roots. Vertices shared by several roots keep the deepest level
     * any pass gives them.
     */
    public int doLeveling () {
        if (_iVerbose >= 1)
            System.out.println(new StringBuffer("[").append(_$strClassName).append(".doLeveling()]{").toString());
        int n = -1;
        defVertexSystemKey(_strKeyLevel, -1);/* todo::review */
                   /* todo::handle graph with several roots */
        for (Enumeration eRoots = _enumerateRoots();eRoots.hasMoreElements();) {
            Vertex root = (Vertex)(eRoots.nextElement());
            if (_iVerbose >= 1)
                System.out.println(new StringBuffer("\troot = ").append(root).toString());
                      /* todo::multithreading */
            n = _applyLevel(root, 0);
        }
        if (_iVerbose >= 1)
            System.out.println(new StringBuffer("[").append(_$strClassName).append(".doLeveling()]}").append(n).toString());
        return  n;
    }

    public Enumeration enumerateRoots () {
        return _enumerateRoots();
    }

    /**
     * Returns a new Vector of all vertices reachable from vertex by one or more edges; it is empty
     * for a null or foreign vertex.
     */
    public Vector getDescendants (Vertex vertex) {
        Vector res = new Vector();

        if (vertex != null && contains(vertex))
            res = _getDescendants(vertex, res);
        return  res;
    }

    public String getKeyNameLevel () {
        return _strKeyLevel;
    }

    public static String getKeyNameLevelDefault () {
        return _$strKeyLevelDefault;
    }

    /**
     * Lists vertices whose stored level equals iLevel and skips vertices without the key. Levels
     * stay as last computed, so doLeveling has to run after structural changes for current
     * results.
     */
    public Vector getSiblings (int iLevel) {
        Vector res = new Vector();
        for (Enumeration e = enumerateVertices();e.hasMoreElements();) {
            Vertex v = (Vertex)e.nextElement();
            try {
                if (v.systemdict.getInteger(_strKeyLevel) == iLevel)
                    res.addElement(v);
            }
            catch (KeyMissingException ex) {
            }
        }
        return  res;
    }

    /**
     * Reads the stored level, running doLeveling once when the key is missing and reading again.
     * Returns -1 with a printed message if the key is still absent. Levels from before later edits
     * are returned as they are.
     */
    public int getVertexLevel (Vertex aVertex) {
        try {
            return (aVertex.systemdict.getInteger(_strKeyLevel));
        }
        catch (KeyMissingException e) {
            /* graph leveling required */
            doLeveling();
        }
        try {
            return (aVertex.systemdict.getInteger(_strKeyLevel));
        }
        catch (KeyMissingException e) {
            System.err.println(new StringBuffer("[" + _$strClassName + ".getVertexLabel(").append(aVertex).append(")]")
               .append(" Could not establish level of vertex. Bug!?").toString());
        }
        return  -1;
    }

    /**
     * A null vertex or key yields true, as for a vertex with no parents.
     */
    public boolean hasAllParentsMarked (Vertex vertex, boolean userOrSystemData, Object key) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        boolean b = true;

        if (vertex == null || key == null) /* fail silently */
            return  b;
        if (!contains(vertex)) {
            /* todo::unsolved issue - how to manage verbose policy for log */
            Throw.throwIllegalArgumentException(_$strClassName, _hasAllParentsMarkedMethod(vertex, userOrSystemData, key), _X_VERTEX_NOT_IN_DAG);
        }
        return _hasAllParentsMarked(vertex, userOrSystemData, key);
    }

    /**
     * A null vertex or key yields false.
     */
    public boolean isMarked (Vertex vertex, boolean userOrSystemData, Object key) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        boolean b = false;
        if (vertex == null || key == null) /* fail silently */
            return  b;
        if (!contains(vertex)) {
            /* todo::unsolved issue - how to manage verbose policy for log */
            Throw.throwIllegalArgumentException(_$strClassName, _isMarkedMethod(vertex, userOrSystemData, key), _X_VERTEX_NOT_IN_DAG);
        }
        return _isMarked(vertex, userOrSystemData, key);
    }

    /**
     * False when either vertex is null or not in the graph; otherwise true only for a direct edge
     * from vertex to vertex2.
     */
    public boolean isParent (Vertex vertex, Vertex vertex2) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        boolean b = false;

        if (vertex != null
                && vertex2 != null
                && contains(vertex)
                && contains(vertex2)) /* otherwise fail silently */
            b = _isParent(vertex, vertex2);
        return  b;
    }

    /**
     * Unlike its siblings, this does not silently accept a null vertex: it goes to
     * Throw.throwIllegalArgumentException with Net.X_NULL_VERTEX.
     */
    public boolean isRoot (Vertex vertex) {
        if (vertex == null) {
            Throw.throwIllegalArgumentException(_$strClassName, _isRootMethod(vertex), Net.X_NULL_VERTEX);
        }
        if (!contains(vertex)) {
            /* todo::unsolved issue - how to manage verbose policy for log */
            Throw.throwIllegalArgumentException(_$strClassName, _isRootMethod(vertex), _X_VERTEX_NOT_IN_DAG);
        }
        return _isRoot(vertex);
    }

    /**
     * Null arguments are ignored; a foreign vertex goes to Throw.throwIllegalArgumentException.
     */
    public void mark (Vertex vertex, boolean userOrSystemData, Object key) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        if (vertex == null || key == null) /* fail silently */
            return  ;
        if (!contains(vertex)) {
            /* todo::unsolved issue - how to manage verbose policy for log */
            Throw.throwIllegalArgumentException(_$strClassName, _markMethod(vertex, userOrSystemData, key), _X_VERTEX_NOT_IN_DAG);
        }
        _mark(vertex, userOrSystemData, key);
    }

    /**
     * Returns 0 for null arguments. Otherwise the count excludes the start vertex, which is marked
     * as well.
     */
    public int markUnsharedDescendants (Vertex vertex, boolean userOrSystemData, Object key) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        int i = 0;

        if (vertex == null || key == null) /* fail silently */
            return  i;
        if (!contains(vertex)) {
            /* todo::unsolved issue - how to manage verbose policy for log */
            Throw.throwIllegalArgumentException(_$strClassName, _markUnsharedDescendantsMethod(vertex, userOrSystemData, key), _X_VERTEX_NOT_IN_DAG);
        }
        return _markUnsharedDescendants(vertex, userOrSystemData, key);
    }

    /**
     * Null or foreign vertices return false rather than raising.
     */
    public boolean removeEdge (Vertex vertex, Vertex vertex2) {
        /* todo::unsolved issue - how to manage verbose policy for log */
        boolean b = false;

        if (vertex == null || vertex2 == null) /* fail silently */
            return  b;
        if (!contains(vertex) || !contains(vertex2))
            return  b;
        return _removeEdge(vertex, vertex2);
    }

    public void removeUnsharedChildrenTreeWithTransitiveClosure (Vertex vertex) {
        if (vertex == null) /* fail silently */
            return  ;
        if (!contains(vertex)) {
            Throw.throwIllegalArgumentException(_$strClassName, _removeUnsharedChildrenTreeWithTransitiveClosureMethod(vertex), _X_VERTEX_NOT_IN_DAG);
        }
        _removeUnsharedChildrenTreeWithTransitiveClosure(vertex);
    }

    public void removeVertexWithTransitiveClosure (Vertex vertex) {
        if (vertex == null)
            return  ;
        if (!contains(vertex)) {
            Throw.throwIllegalArgumentException(_$strClassName, _removeVertexWithTransitiveClosureMethod(vertex), _X_VERTEX_NOT_IN_DAG);
        }
        _removeVertexWithTransitiveClosure(vertex);
    }

    /**
     * Only changes where later levelling writes and reads. Levels stored under the old key are not
     * moved, so getVertexLevel relevels on first use.
     */
    public void setKeyNameLevel (String strKeyNameLevel) {
        _strKeyLevel = strKeyNameLevel;
    }

    /**
     * Static: affects instances created after the call, not the key of this or any existing graph.
     */
    public static void setKeyNameLevelDefault (String strKeyNameLevel) {
        _$strKeyLevelDefault = strKeyNameLevel;
    }

    /* todo::{question} is this the best way for selecting the verbosity level?
     * done::run-time configuration of the verbosity level.
     */
    public void setVerboseStack (Stack sIVerbose) {
        // Pops the top of the given stack, so the caller's stack loses that element. An Integer
        // becomes the new verbosity; anything else is reported and the level stays as it was. A
        // null or empty stack changes nothing.
        Object verbose = null;
        if (sIVerbose == null || sIVerbose.empty())
            return  ;
        try {
            verbose = sIVerbose.pop();
        }
        catch (EmptyStackException e) {
            return  ;
        }
        try {
            _iVerbose = ((Integer )verbose).intValue();
        }
        catch (ClassCastException e) {
            System.out.println(new StringBuffer("[" + _$strClassName + ".setVerboseStack(Stack)]")
                                    .append(" Object (").append(verbose).append(") popped from the stack is not an Integer object.")
                                .toString());
        }
    }

    /**
     * Accepts an edge only if the superclass accepts it and its target cannot already reach its
     * source, since the new edge would then close a cycle. Example: with A->B->C present, C->A is
     * refused because isDescendant(A, C) is true.
     */
    protected boolean validEdge (Edge edge) {
        boolean b = super.validEdge(edge); /* todo::correct */
        if (b) {
            /* reject edges that would close a cycle */
            b = ! isDescendant(edge.getToVertex(), edge.getFromVertex());
        }
        return  b;
    }
}
