/*
 * Array helpers that copy the non-null elements into a collection, and that take out an array's
 * sole element either strictly or leniently.
 */
package t3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

abstract class e_2 extends d_2 {
   public static List b(Object[] array) {
      b4.f_2.e(array, "<this>");
      return (List) c(array, new ArrayList());
   }

   public static final Collection c(Object[] array, Collection destination) {
      b4.f_2.e(array, "<this>");
      b4.f_2.e(destination, "destination");
      // Null elements are skipped, so {a, null, b} adds only a and b; the same destination is
      // returned.
      for (Object element : array) {
         if (element != null) {
            destination.add(element);
         }
      }
      return destination;
   }

   public static char d(char[] array) {
      b4.f_2.e(array, "<this>");
      // Strict single: an empty array throws NoSuchElementException, and two or more elements
      // throw IllegalArgumentException.
      switch (array.length) {
         case 0:
            throw new NoSuchElementException("Array is empty.");
         case 1:
            return array[0];
         default:
            throw new IllegalArgumentException("Array has more than one element.");
      }
   }

   public static Object e(Object[] array) {
      b4.f_2.e(array, "<this>");
      // Lenient form: gives null for zero or two-plus elements instead of throwing.
      return array.length == 1 ? array[0] : null;
   }
}
