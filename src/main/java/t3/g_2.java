/*
 * Public facade that forwards collection helpers to i_2, j_2, n_2 and q_2, covering list building,
 * compacting lists of size 0 or 1, size hints, adding all elements, copying to a list or set, and
 * zipping.
 */
package t3;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class g_2 extends q_2 {
   public static List c(Object... elements) {
      return i_2.c(elements);
   }

   public static List d(List list) {
      return i_2.d(list);
   }

   /**
    * Forwards to i_2.e, which always throws ArithmeticException.
    */
   public static void e() {
      i_2.e();
   }

   public static int f(Iterable iterable, int defaultSize) {
      return j_2.f(iterable, defaultSize);
   }

   public static boolean g(Collection collection, Iterable elements) {
      return n_2.g(collection, elements);
   }

   public static List i(Iterable iterable) {
      return q_2.i(iterable);
   }

   public static Set l(Iterable iterable) {
      return q_2.l(iterable);
   }

   public static List m(Iterable iterable, Iterable other) {
      return q_2.m(iterable, other);
   }
}
