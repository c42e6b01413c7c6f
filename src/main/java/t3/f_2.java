package t3;

import java.util.Arrays;
import java.util.List;

abstract class f_2 {
   /**
    * A fixed-size list backed by the array: writes go through to it, add and remove throw.
    */
   public static List a(Object[] array) {
      return Arrays.asList(array);
   }
}
