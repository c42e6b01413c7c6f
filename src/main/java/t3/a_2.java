/*
 * Public entry points that forward to e_2's array helpers, which build a list of the non-null
 * elements or pick out an array's single element.
 */
package t3;

import java.util.List;

public abstract class a_2 extends e_2 {
   public static List b(Object[] array) {
      return e_2.b(array);
   }

   public static char d(char[] array) {
      return e_2.d(array);
   }

   public static Object e(Object[] array) {
      return e_2.e(array);
   }
}
