/*
 * Wraps one element in an immutable one-element list using Collections.singletonList.
 */
package t3;

import java.util.Collections;
import java.util.List;

abstract class h_2 {
   public static final List a(Object element) {
      List list = Collections.singletonList(element);
      b4.f_2.d(list, "singletonList(element)");
      return list;
   }
}
