/*
 * Checks Set, which compares equal to lists and keeps insertion order. Its and, or, difference and
 * xor methods return results without changing the receiver. add rejects null and duplicates. The
 * tests also check that concurrent use from two threads stays consistent.
 */
package com.ibm.research.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class SetTest {

  private static Set set(Object... elements) {
    Set set = new Set();
    for (Object element : elements) set.add(element);
    return set;
  }

  @Test
  public void setOperations() {
    Set a = set(1, 2, 3), b = set(2, 3, 4);
    assertEquals(Arrays.asList(2, 3), a.and(b));
    assertEquals(Arrays.asList(1, 2, 3, 4), a.or(b));
    assertEquals(Arrays.asList(1), a.difference(b));
    assertEquals(Arrays.asList(1, 4), a.xor(b));
    // None of the operations above changed a.
    assertEquals(Arrays.asList(1, 2, 3), a);
  }

  @Test(timeout = 20000)
  public void xorFromTwoThreadsAtOnce() throws Exception {
    Set a = set(), b = set();
    for (int i = 0; i < 200; i++) {
      a.add(i);
      b.add(i + 100);
    }
    // The sets 0..199 and 100..299 share 100..199, so xor always has 100 + 100 = 200 elements,
    // even while the other thread runs the reverse xor. The timeout fails the test rather than
    // letting it hang if the two calls block each other.
    Thread other = new Thread(() -> { for (int i = 0; i < 1000; i++) b.xor(a); });
    // As a daemon, a stuck thread cannot keep the JVM alive.
    other.setDaemon(true);
    other.start();
    for (int i = 0; i < 1000; i++) assertEquals(200, a.xor(b).size());
    other.join();
  }

  @Test
  public void addRefusesNullAndDuplicates() throws Exception {
    Set set = set(1);
    assertFalse(set.add(null));
    assertFalse(set.add(1));
    assertTrue(set.add(2));
    assertEquals(2, set.size());

    Set shared = set();
    Runnable adder = () -> { for (int i = 0; i < 20000; i++) shared.add(i); };
    Thread other = new Thread(adder);
    other.start();
    adder.run();
    other.join();
    // Both threads add the same values 0..19999, so exactly 20000 elements means no duplicate
    // slipped in under concurrent adds.
    assertEquals(20000, shared.size());
  }
}
