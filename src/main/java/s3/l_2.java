/*
 * Builds h_2 pairs; h_2's constructor is package-private, so outside callers use a.
 */
package s3;

public abstract class l_2 {
   public static final h_2 a(Object first, Object second) {
      return new h_2(first, second);
   }
}
