/*
 * Checks Dict's behavior: typed getters over values stored with def, and KeyMissingException for
 * absent keys. It also covers slash-separated paths that create nested Dicts, two-level indirect
 * entries, generation of unused keys, and indented printing.
 */
package com.ibm.research.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class DictTest {

  @Test
  public void typedValuesRoundTrip() throws Exception {
    Dict dict = new Dict();
    dict.def("i", 7);
    dict.def("b", true);
    // The cast selects the def overload that takes an Object.
    dict.def("s", (Object)"text");
    assertEquals(7, dict.getInteger("i"));
    assertTrue(dict.getBoolean("b"));
    assertEquals("text", dict.getString("s"));
  }

  @Test(expected = KeyMissingException.class)
  public void missingKeyThrows() throws Exception {
    new Dict().getInteger("absent");
  }

  @Test
  public void storeAndLoadThroughNestedPath() throws Exception {
    Dict dict = new Dict();
    // The path "a/b" creates a Dict "a" holding a Dict "b" that maps k to v, as the line after
    // next checks.
    dict.store("a/b", "k", "v");
    assertEquals("v", dict.load("a/b", "k"));
    assertTrue(((Dict)((Dict)dict.get("a")).get("b")).containsKey("k"));
    try {
      // Loading through a missing segment throws rather than returning null.
      dict.load("a/x", "k");
      fail();
    } catch (KeyMissingException expected) {
    }
  }

  @Test
  public void indirectDefinitionAndLookup() {
    Dict dict = new Dict();
    dict.defIndirect("outer", "inner", "v");
    assertEquals("v", dict.getIndirect("outer", "inner"));
    // An absent inner key yields null here, unlike the typed getters, which throw.
    assertNull(dict.getIndirect("outer", "other"));
  }

  @Test
  public void uniqueKeyIsNotYetUsed() {
    Dict dict = new Dict();
    dict.def("k", 1);
    // The returned key starts with the given one but is not yet in use; a second call gives a
    // different key, so each call reserves the key it returns.
    String strKey = dict.defUniqueKey("k");
    assertNotEquals("k", strKey);
    assertTrue(strKey.startsWith("k"));
    assertNotEquals(strKey, dict.defUniqueKey("k"));
  }

  @Test
  public void printIndentsEntries() {
    Dict dict = new Dict();
    dict.def("k", 1);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    dict.print(new PrintStream(bytes, true), 2);
    String[] lines = bytes.toString().split("\\R");
    // At indent 2, the brackets sit two spaces in and entries two deeper, with a tab between key
    // and value.
    assertArrayEquals(new String[] {"  <", "    <k\t1>", "  >"}, lines);
  }
}
