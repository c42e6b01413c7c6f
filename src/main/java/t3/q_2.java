/*
 * Converts iterables into lists and sets around one shared loop that copies every item into a
 * destination. The list and set converters choose a compact immutable form for empty or
 * one-element collections and otherwise make a full copy. Iterables that are not collections have
 * no size, so they are copied first and the result is reduced afterwards. A zip pairs the items of
 * two iterables position by position.
 */
package t3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

abstract class q_2 extends p_2 {
   public static final Collection h(Iterable iterable, Collection destination) {
      b4.f_2.e(iterable, "<this>");
      b4.f_2.e(destination, "destination");
      for (Object item : iterable) {
         destination.add(item);
      }
      return destination;
   }

   public static List i(Iterable iterable) {
      b4.f_2.e(iterable, "<this>");
      // A collection reports its size up front, so the result form can be picked without
      // iterating.
      if (iterable instanceof Collection) {
         int size = ((Collection) iterable).size();
         switch (size) {
            case 0:
               return i_2.b();
            case 1:
               // A list is read by index, and any other collection falls back to its iterator for
               // its single element.
               if (iterable instanceof List) {
                  return h_2.a(
                          ((List) iterable).get(0));
               }
               return h_2.a(iterable.iterator().next());
            default:
               return k((Collection) iterable);
         }
      }
      // A plain iterable is copied first, and then g_2.d swaps a result of 0 or 1 elements for a
      // compact list.
      return g_2.d(j(iterable));
   }

   public static final List j(Iterable iterable) {
      b4.f_2.e(iterable, "<this>");
      // A collection uses the ArrayList copy constructor, and any other iterable is added item by
      // item.
      if (iterable instanceof Collection) {
         return k((Collection) iterable);
      }
      return (List) h(iterable, new ArrayList());
   }

   public static final List k(Collection collection) {
      b4.f_2.e(collection, "<this>");
      return new ArrayList(collection);
   }

   public static Set l(Iterable iterable) {
      b4.f_2.e(iterable, "<this>");
      if (iterable instanceof Collection) {
         int size = ((Collection) iterable).size();
         switch (size) {
            case 0:
               return d0_2.b();
            case 1:
               if (iterable instanceof List) {
                  return c0_2.a(
                          ((List) iterable).get(0));
               }
               return c0_2.a(iterable.iterator().next());
            default:
               // LinkedHashSet keeps first-seen order and drops duplicates, so [a, a, b] yields
               // {a, b}; its initial capacity comes from w_2.a(size).
               return (Set) h(iterable, new LinkedHashSet(
                       w_2.a(size)));
         }
      }
      return d0_2.c(
              (Set) h(iterable, new LinkedHashSet()));
   }

   public static List m(Iterable iterable, Iterable other) {
      b4.f_2.e(iterable, "<this>");
      b4.f_2.e(other, "other");
      Iterator first = iterable.iterator();
      Iterator second = other.iterator();
      // The initial capacity is the smaller of the two g_2.f estimates, each given a default of
      // 10.
      List list = new ArrayList(Math.min(g_2.f(
              iterable, 10), g_2.f(other, 10)));
      // Stops at the shorter input: zipping [1, 2, 3] with [a, b] gives two pairs, each built by
      // s3.l_2.a, and the leftover 3 is ignored.
      while (first.hasNext() && second.hasNext()) {
         list.add(s3.l_2.a(first.next(), second.next()));
      }
      return list;
   }
}
