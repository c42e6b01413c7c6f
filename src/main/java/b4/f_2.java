package b4;

public abstract class f_2 {
   /**
    * Throws NullPointerException naming the expression when value is null.
    */
   public static void d(Object value, String expression) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }

   /**
    * Throws NullPointerException naming the parameter when value is null.
    */
   public static void e(Object value, String parameterName) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
      }
   }
}
