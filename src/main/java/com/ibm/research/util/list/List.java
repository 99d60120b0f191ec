package com.ibm.research.util.list;

import com.ibm.graph.GraphObject;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A doubly linked list of <i>GraphObject</i> data with a cursor, the current node.
 * The cursor is invalid until gotoHead or gotoTail places it, and again once it
 * moves off either end or its node is deleted.
 */

public class List
		implements Serializable
{

private static final String
strClassName = "List"; // lexical construct for trace display

private static class Node implements Serializable {
	GraphObject data;
	Node nodePrevious, nodeNext;
	Node(GraphObject dataA) { data = dataA; }
}

/**
 * Head and tail are both null or both set; the cursor is null or a node reachable from the head.
 */
private Node _nodeHead = null, _nodeTail = null, _nodeCurrent = null;

private long _lSize = 0L;

private Node
_current()
throws InvalidCurrentNodeException
{
	if (_nodeCurrent == null)
		throw(new InvalidCurrentNodeException("[" + strClassName + "] Invalid current node."));
	return(_nodeCurrent);
} // end List._current()

private Node
_end(Node node)
throws EmptyListException
{
	if (node == null)
		throw(new EmptyListException("[" + strClassName + "] Empty list."));
	return(node);
} // end List._end()

public void
addFirst(GraphObject dataA)
{
	Node node = new Node(dataA);
	node.nodeNext = _nodeHead;
	// On an empty list the new node is the tail as well.
	if (_nodeHead == null) _nodeTail = node;
	 else _nodeHead.nodePrevious = node;
	_nodeHead = node;
	_lSize++;
} // end List.addFirst()

public void
addLast(GraphObject dataA)
{
	Node node = new Node(dataA);
	node.nodePrevious = _nodeTail;
	if (_nodeTail == null) _nodeHead = node;
	 else _nodeTail.nodeNext = node;
	_nodeTail = node;
	_lSize++;
} // end List.addLast()

public void
clear()
{
	_nodeHead = _nodeTail = _nodeCurrent = null;
	_lSize = 0L;
} // end List.clear()

/**
 * Removes the tail node.
 */

public void
deleteFromEnd()
throws EmptyListException
{
	Node node = _end(_nodeTail);
	// A cursor on the removed node is invalidated so it never points outside the list.
	if (_nodeCurrent == node) _nodeCurrent = null;
	_nodeTail = node.nodePrevious;
	if (_nodeTail == null) _nodeHead = null;
	 else _nodeTail.nodeNext = null;
	_lSize--;
} // end List.deleteFromEnd()

/**
 * Enumerates the data from head to tail, as they are now.
 */

public Enumeration
enumerateData()
{
	// Taken as a snapshot in a Vector, so changes to the list after this call do not show in the
	// enumeration.
	Vector vector = new Vector();
	for (Node node = _nodeHead; node != null; node = node.nodeNext)
		vector.addElement(node.data);
	return(vector.elements());
} // end List.enumerateData()

/**
 * Searches from the current node towards the tail for the datum and, when it is
 * found, makes its node the current one.
 *
 * @return whether the datum was found
 */

public boolean
find(GraphObject dataA)
throws InvalidCurrentNodeException
{
	// The search includes the current node, compares by identity, and leaves the cursor in place
	// when nothing is found; an invalid cursor throws even if the datum is present.
	for (Node node = _current(); node != null; node = node.nodeNext)
		if (node.data == dataA) {
			_nodeCurrent = node;
			return(true);
		}
	return(false);
} // end List.find()

public GraphObject
getData()
throws InvalidCurrentNodeException
{
	return(_current().data);
} // end List.getData()

public void
gotoHead()
throws EmptyListException
{
	_nodeCurrent = _end(_nodeHead);
} // end List.gotoHead()

public void
gotoTail()
throws EmptyListException
{
	_nodeCurrent = _end(_nodeTail);
} // end List.gotoTail()

public boolean
isEmpty()
{
	return(_lSize == 0L);
} // end List.isEmpty()

public void
next()
throws InvalidCurrentNodeException
{
	// Past the tail the cursor becomes invalid and the next call throws.
	_nodeCurrent = _current().nodeNext;
} // end List.next()

public void
previous()
throws InvalidCurrentNodeException
{
	_nodeCurrent = _current().nodePrevious;
} // end List.previous()

public void
setData(GraphObject dataA)
throws InvalidCurrentNodeException
{
	_current().data = dataA;
} // end List.setData()

public long
size()
{
	return(_lSize);
} // end List.size()

} // end class List
