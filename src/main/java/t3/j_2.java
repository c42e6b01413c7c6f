package t3;

import java.util.Collection;

abstract class j_2 extends i_2 {
   /**
    * A collection's size; other iterables, whose size is unknown, give defaultSize.
    */
   public static int f(Iterable iterable, int defaultSize) {
      b4.f_2.e(iterable, "<this>");
      return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
   }
}
