/*
 * Tests a Vertex's default and set names, its warning levels, and what cloning copies and what it
 * leaves behind.
 */
package com.ibm.graph;

import static org.junit.Assert.*;

import org.junit.Test;

public class GraphObjectTest {

  @Test
  public void namesWarningLevelsAndClone() throws Exception {
    Vertex v = new Vertex();
    assertEquals("com.ibm.graph.Vertex", v.getName());
    v.setName("a");
    assertEquals("a", v.getName());
    v.setWarningLevel(GraphObject.WARNING_OFF);
    assertEquals(GraphObject.WARNING_OFF, v.getWarningLevel());
    v.setWarningLevel(GraphObject.WARNING_DEFAULT);
    assertEquals(v.getDefaultWarningLevel(), v.getWarningLevel());

    v.userdict.def("k", 1);
    Net net = new Net();
    net.add(new Edge(v, new Vertex()));
    // The clone copies the name and the userdict values into a new dict but joins no edge and no
    // net; cloning an Edge is refused.
    Vertex copy = (Vertex)v.clone();
    assertNotSame(v, copy);
    assertEquals("a", copy.getName());
    assertEquals(1, copy.userdict.getInteger("k"));
    assertNotSame(v.userdict, copy.userdict);
    assertEquals(0, copy.degree());
    assertEquals(0, copy.getNetCount());
    try {
      new Edge(v, v).clone();
      fail();
    } catch (CloneNotSupportedException expected) {
    }
  }
}
