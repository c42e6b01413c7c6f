package t3;

import java.util.Collections;
import java.util.List;

abstract class s_2 {
   /**
    * The one shared empty list.
    */
   public static final List e = Collections.emptyList();
}
