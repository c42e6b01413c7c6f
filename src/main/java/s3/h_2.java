package s3;

/**
 * An immutable pair: c() is its first value, d() its second.
 */
public final class h_2 {
   private final Object first;
   private final Object second;

   h_2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final Object c() {
      return first;
   }

   public final Object d() {
      return second;
   }
}
