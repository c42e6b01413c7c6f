/*
 * Turns an array into a List through f_2.a, passing both the array and the result with a label to
 * b4.f_2.
 */
package t3;

import java.util.List;

abstract class d_2 extends c_2 {
   public static final List a(Object[] array) {
      b4.f_2.e(array, "<this>");
      List list = f_2.a(array);
      b4.f_2.d(list, "asList(this)");
      return list;
   }
}
