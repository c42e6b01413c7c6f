/*
 * Wraps one element in an immutable one-element set using Collections.singleton.
 */
package t3;

import java.util.Collections;
import java.util.Set;

abstract class c0_2 {
   public static final Set a(Object element) {
      Set set = Collections.singleton(element);
      b4.f_2.d(set, "singleton(element)");
      return set;
   }
}
