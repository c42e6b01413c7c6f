package t3;

/**
 * Public facade over y_2: a forwards unchanged, and b and c, final there, are reached through
 * this class by inheritance.
 */
public abstract class w_2 extends y_2 {
   public static int a(int size) {
      return y_2.a(size);
   }
}
