/*
 * Measures nanoseconds elapsed since this class was loaded, using the monotonic System.nanoTime
 * clock.
 */
package unnamed;

public abstract class ElapsedTime {
   public static final int ZERO;
   public static final long startNanos;

   static {
      ZERO = 0;
      startNanos = System.nanoTime();
   }

   public static long elapsedNanos() {
      return System.nanoTime() - startNanos;
   }

}
