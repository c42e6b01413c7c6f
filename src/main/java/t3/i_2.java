/*
 * List factories that return the shared empty list s_2.e when there are no elements, and compact
 * forms for small lists.
 */
package t3;

import java.util.List;

abstract class i_2 extends h_2 {
   public static final List b() {
      return s_2.e;
   }

   public static List c(Object... elements) {
      b4.f_2.e(elements, "elements");
      // Non-empty varargs become a list over the array; a call with no arguments gets the shared
      // empty list.
      return elements.length > 0 ? d_2.a(elements) : b();
   }

   public static List d(List list) {
      b4.f_2.e(list, "<this>");
      // Sizes 0 and 1 are replaced by compact immutable lists, and larger lists are returned
      // unchanged.
      switch (list.size()) {
         case 0:
            return b();
         case 1:
            return h_2.a(list.get(0));
         default:
            return list;
      }
   }

   public static void e() {
      throw new ArithmeticException("Index overflow has happened.");
   }
}
