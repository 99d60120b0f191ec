/*
 * Tests the single-rooted tree on a fixed seven-vertex tree that is rebuilt before each test,
 * covering child navigation, depth, ancestors and paths, text output, deleting and detaching
 * subtrees, rerooting, grafting other trees and rejected arguments. Every test starts from the
 * same shape, r(a(a1), b(b1, b2), c), so the indexes and counts asserted below can be read off
 * that shape.
 */
package com.ibm.graph;

import static com.ibm.graph.NetTest.list;
import static com.ibm.graph.NetTest.vertex;
import static org.junit.Assert.*;

import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SingleTreeTest {

  /**
   * Vertices of the fixture tree, named after their place in r(a(a1), b(b1, b2), c).
   */
  private Vertex r, a, b, c, a1, b1, b2;
  private SingleTree tree;

  /** r(a(a1), b(b1, b2), c) */
  @Before
  public void grow() {
    r = vertex("r"); a = vertex("a"); b = vertex("b"); c = vertex("c");
    a1 = vertex("a1"); b1 = vertex("b1"); b2 = vertex("b2");
    // The insert order is chosen so that each insert form is used: after a and c are appended,
    // inserting b at index 1 places it between them, giving children a, b, c. Then b1 is put
    // before the already appended b2.
    tree = new SingleTree(r);
    tree.insertLastChild(r, a);
    tree.insertLastChild(r, c);
    tree.insertChild(r, b, 1);
    tree.insertFirstChild(a, a1);
    tree.insertLastChild(b, b2);
    tree.insertFirstChild(b, b1);
  }

  @Test
  public void navigate() {
    assertEquals(3, tree.getChildCount(r));
    assertEquals(List.of(a, b, c), list(tree.enumerateChildren(r)));
    assertSame(b, tree.getChild(r, 1));
    assertSame(a, tree.getFirstChild(r));
    assertSame(c, tree.getLastChild(r));
    assertEquals(2, tree.getIndexOfChild(r, c));
    assertEquals(1, tree.getIndexOfChild(b, b2));
    assertEquals(0, tree.getIndexOfChild(b, b1));
    assertTrue(tree.isLeaf(c));
    assertNull(tree.getFirstChild(c));
    assertSame(b, tree.getParent(b1));
    // The parent edge runs from the parent to the child, so its from-vertex is b.
    assertSame(b, tree.getParentEdge(b1).getFromVertex());
    assertNull(tree.getParent(r));
    assertEquals(2, tree.getDepth(b1));
    // b1 has depth 2, so its ancestor at depth 1 is b. b itself has depth 1, so it has no ancestor
    // at the deeper depth 2, and the call returns null.
    assertSame(b, tree.getAncestorAtDepth(b1, 1));
    assertNull(tree.getAncestorAtDepth(b, 2));
    assertSame(r, tree.getCommonAncestor(b1, a1));
    assertSame(b, tree.getCommonAncestor(b1, b2));
    // The path climbs from b1 to the common ancestor r and then descends to a1, listing each
    // vertex once: b1, b, r, a, a1.
    assertEquals(List.of(b1, b, r, a, a1), list(tree.getPath(b1, a1).enumerateVertices()));
    assertEquals(List.of(r, b, b2), list(tree.getPath(r, b2).enumerateVertices()));
    // Depth 0 is the root, so the path runs upward from b2 and ends at r.
    assertEquals(List.of(b2, b, r), list(tree.getPathToAncestorAtDepth(b2, 0).enumerateVertices()));
    assertEquals(List.of(r), list(tree.enumerateRoots()));
    assertTrue(tree.isRoot(r));
    assertTrue(tree.isTree());
  }

  @Test
  public void insertAtAnIndexOfAVertexWithAParent() {
    Vertex b3 = vertex("b3"), bx = vertex("bx");
    tree.insertLastChild(b, b3);
    tree.insertChild(b, bx, 1);
    assertEquals(List.of(b1, bx, b2, b3), list(tree.enumerateChildren(b)));
    assertSame(bx, tree.getChild(b, 1));
    assertEquals(1, tree.getIndexOfChild(b, bx));
    assertSame(b3, tree.getLastChild(b));
  }

  @Test
  public void text() {
    assertEquals("[Vertex \"r\"]\n  [Vertex \"a\"]\n    [Vertex \"a1\"]\n  [Vertex \"b\"]\n"
        + "    [Vertex \"b1\"]\n    [Vertex \"b2\"]\n  [Vertex \"c\"]\n", tree.toString());
    // A tree built with no root prints the fixed text "[empty]".
    assertEquals("[empty]", new SingleTree().toString());
  }

  @Test
  public void deleteSubtrees() {
    // Deleting child 1 of r (b) removes its whole subtree. That leaves the vertices r, a, a1 and c
    // and the edges r-a, a-a1 and r-c, which gives the counts 4 and 3.
    tree.deleteChild(r, 1);
    assertFalse(tree.contains(b));
    assertFalse(tree.contains(b1));
    assertFalse(tree.contains(b2));
    // The deleted vertex keeps no edges, so its degree drops to 0.
    assertEquals(0, b.degree());
    assertEquals(4, tree.sizeVertices());
    assertEquals(3, tree.sizeEdges());
    tree.deleteFirstChild(r);
    assertFalse(tree.contains(a1));
    tree.deleteLastChild(r);
    assertEquals(List.of(r), list(tree.enumerateVertices()));
    assertEquals(0, tree.sizeEdges());
  }

  @Test
  public void removeSubtrees() {
    // Removing a subtree hands it back as its own tree, rooted at b and still holding both edges
    // to b1 and b2, while r keeps only a and c.
    SingleTree removed = tree.removeChild(r, 1);
    assertSame(b, removed.getRoot());
    assertEquals(List.of(b1, b2), list(removed.enumerateChildren(b)));
    assertEquals(2, removed.sizeEdges());
    assertFalse(tree.contains(b1));
    assertEquals(List.of(a, c), list(tree.enumerateChildren(r)));
    assertSame(a1, tree.removeFirstChild(a).getRoot());
    assertTrue(tree.isLeaf(a));
    assertSame(c, tree.removeLastChild(r).getRoot());
    assertEquals(List.of(r, a), list(tree.enumerateVertices()));
  }

  @Test
  public void setRootFlipsThePathBetweenTheRoots() {
    // Rerooting at b1 reverses the parent links on the path b1-b-r. Subtrees off that path, such
    // as a under r and b2 under b, keep their parents.
    tree.setRoot(b1);
    assertSame(b1, tree.getRoot());
    assertFalse(tree.isRoot(r));
    assertSame(b, tree.getParent(r));
    assertSame(b1, tree.getParent(b));
    assertSame(b, tree.getParent(b2));
    assertSame(r, tree.getParent(a));
    // r now sits below b, which sits below b1, so r's depth is 2.
    assertEquals(2, tree.getDepth(r));
    assertEquals(List.of(b1), list(tree.enumerateRoots()));
    // After the flip, b's children are b2 and r.
    assertEquals(2, tree.getChildCount(b));
  }

  @Test
  public void insertTrees() {
    Vertex s = vertex("s"), s1 = vertex("s1");
    SingleTree source = new SingleTree(s);
    source.insertLastChild(s, s1);
    // With false, the source tree keeps its two vertices and one edge while s is grafted as c's
    // only child. s and s1 now belong to tree, and inserting the same source again fails.
    tree.insertChild(c, source, 0, false);
    assertEquals(List.of(s), list(tree.enumerateChildren(c)));
    assertSame(s, tree.getParent(s1));
    assertEquals(2, source.sizeVertices());
    assertEquals(1, source.sizeEdges());
    try {
      tree.insertLastChild(a, source, false);
      fail();
    } catch (IllegalArgumentException expected) {
    }

    Vertex m = vertex("m"), m1 = vertex("m1");
    SingleTree moved = new SingleTree(m);
    moved.insertLastChild(m, m1);
    // With true, the grafted tree is left empty after its vertices move under a1.
    tree.insertFirstChild(a1, moved, true);
    assertTrue(moved.isEmpty());
    assertSame(a1, tree.getParent(m));
    assertSame(m, tree.getParent(m1));

    SingleTree last = new SingleTree(vertex("l"));
    tree.insertLastChild(r, last, true);
    // r had a, b and c, so appending the one-vertex tree rooted at l makes four children.
    assertEquals(4, tree.getChildCount(r));
  }

  @Test
  public void errorPaths() {
    Vertex outside = vertex("x");
    try {
      tree.getChildCount(outside);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      tree.deleteFirstChild(c);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      // r has three children, so index 3 is past the end when removing.
      tree.removeChild(r, 3);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
    try {
      // With three children, the largest index at which a child can be inserted is 3, so 4 is out
      // of range.
      tree.insertChild(r, outside, 4);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
    try {
      // a1 is already in the tree, so it cannot be added again as a child.
      tree.insertLastChild(r, a1);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      // b1 is a child of b, not of a, so asking for its index under a is rejected.
      tree.getIndexOfChild(a, b1);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      tree.setRoot(outside);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
