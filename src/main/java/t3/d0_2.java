package t3;

import java.util.Collections;
import java.util.Set;

abstract class d0_2 extends c0_2 {
   public static final Set b() {
      return Collections.emptySet();
   }

   /**
    * Sizes 0 and 1 get compact replacements; larger sets are returned as the same instance.
    */
   public static final Set c(Set set) {
      b4.f_2.e(set, "<this>");
      switch (set.size()) {
         case 0:
            return b();
         case 1:
            return c0_2.a(set.iterator().next());
         default:
            return set;
      }
   }
}
