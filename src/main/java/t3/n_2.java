/*
 * Adds an iterable's elements to a collection: a Collection goes through addAll, any other
 * iterable one add at a time.
 */
package t3;

import java.util.Collection;

abstract class n_2 extends j_2 {
   /**
    * Adds every element and returns true when the collection changed.
    */
   public static boolean g(Collection collection, Iterable elements) {
      b4.f_2.e(collection, "<this>");
      b4.f_2.e(elements, "elements");
      if (elements instanceof Collection) {
         return collection.addAll((Collection) elements);
      }
      // Ends true if any single add reported a change.
      boolean changed = false;
      for (Object element : elements) {
         if (collection.add(element)) {
            changed = true;
         }
      }
      return changed;
   }
}
