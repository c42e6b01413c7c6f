/*
 * Calls the public helper classes a_2, g_2 and w_2 from outside t3. Both collections and bare
 * iterables are passed in, so helpers with a collection shortcut run both paths. The tests also
 * check empty input, null arguments and which results are shared or immutable.
 */
package t3.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;

import t3.a_2;
import t3.g_2;
import t3.w_2;

/** The public facades a_2, g_2 and w_2, called as any caller would. */
public class CollectionHelpersTest {
    // An Iterable that is no Collection, so its size is unknown.
    private static Iterable iterable(Object... elements) {
        // iterator() restarts the list on every call, while instanceof Collection stays false.
        return Arrays.asList(elements)::iterator;
    }

    @Test
    public void arrayHelpers() {
        // Nulls are dropped; duplicates and order stay.
        assertEquals(Arrays.asList("a", "b", "a"), a_2.b(new Object[]{"a", null, "b", "a"}));
        assertEquals('x', a_2.d(new char[]{'x'}));
        assertThrows(NoSuchElementException.class, () -> a_2.d(new char[0]));
        // d needs exactly one element: none throws NoSuchElementException, two throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> a_2.d(new char[]{'x', 'y'}));
        assertEquals("x", a_2.e(new Object[]{"x"}));
        // e is the lenient form, giving null for zero or several elements.
        assertNull(a_2.e(new Object[0]));
        assertNull(a_2.e(new Object[]{"x", "y"}));
    }

    @Test
    public void listsAreCompactedBySize() {
        // An empty list compacts to the shared list that g_2.c() returns.
        assertSame(g_2.c(), g_2.d(new ArrayList()));
        assertEquals(Arrays.asList("a", "b"), g_2.c("a", "b"));
        assertEquals(Collections.singletonList("a"), g_2.d(new ArrayList(Arrays.asList("a"))));
        List two = new ArrayList(Arrays.asList("a", "b"));
        // Two or more elements come back as the same list, uncopied.
        assertSame(two, g_2.d(two));
        assertThrows(UnsupportedOperationException.class, () -> g_2.d(new ArrayList(Arrays.asList("a"))).add("b"));
        assertThrows(ArithmeticException.class, g_2::e);
    }

    @Test
    public void sizesAndAdding() {
        assertEquals(2, g_2.f(Arrays.asList("a", "b"), 10));
        assertEquals(10, g_2.f(iterable("a", "b"), 10));
        Set set = new LinkedHashSet(Arrays.asList("a"));
        // On the per-element path, adding b changes the set although a is already in it.
        assertTrue(g_2.g(set, iterable("a", "b")));
        // On the addAll path both elements are present, so nothing changes.
        assertFalse(g_2.g(set, Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), new ArrayList(set));
    }

    @Test
    public void toListAndToSet() {
        List list = Arrays.asList("a", "b");
        List copy = g_2.i(list);
        assertEquals(list, copy);
        // The copy is a new mutable list; adding to Arrays.asList itself would throw.
        copy.add("c");
        assertEquals(Collections.singletonList("a"), g_2.i(Collections.singleton("a")));
        assertEquals(list, g_2.i(iterable("a", "b")));
        assertSame(g_2.c(), g_2.i(iterable()));
        // Repeats are dropped, each element keeping its first position.
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList(g_2.l(Arrays.asList("b", "a", "b", "c", "a"))));
        assertEquals(Collections.singleton("a"), g_2.l(iterable("a", "a")));
        assertEquals(Collections.emptySet(), g_2.l(new ArrayList()));
    }

    @Test
    public void zipStopsAtTheShorter() {
        List pairs = g_2.m(Arrays.asList(1, 2, 3), iterable("a", "b"));
        // Three numbers zipped with two letters give two pairs.
        assertEquals(2, pairs.size());
        Map map = w_2.b((s3.h_2) pairs.get(1));
        // The pair (2, b) becomes a map from its first value to its second.
        assertEquals(Collections.singletonMap(2, "b"), map);
    }

    @Test
    public void mapHelpers() {
        assertEquals(1, w_2.a(0));
        assertEquals(9, w_2.a(6));
        assertEquals(-1, w_2.a(-1));
        // The largest input yields Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, w_2.a(1 << 30));
        Map map = new LinkedHashMap();
        map.put("k", 1);
        map.put("j", 2);
        // Only the first entry in iteration order is kept.
        assertEquals(Collections.singletonMap("k", 1), w_2.c(map));
        assertThrows(NoSuchElementException.class, () -> w_2.c(new LinkedHashMap()));
    }

    @Test
    public void nullArgumentsNameTheParameter() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> g_2.m(Arrays.asList(1), null));
        // The message names the null parameter, other.
        assertTrue(e.getMessage().contains("other"));
        assertThrows(NullPointerException.class, () -> a_2.b(null));
        assertThrows(NullPointerException.class, () -> w_2.b(null));
    }
}
