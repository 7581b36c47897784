/*
 * A stateless empty context: get finds nothing, fold returns the initial value unchanged, and
 * minusKey returns this same instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyContext implements ContextChain, Serializable {
   public static final EmptyContext INSTANCE = new EmptyContext();

   @Override
   public final ContextElement get(ContextKey key) {
      return null;
   }

   @Override
   public final Object fold(Function2 operation, Object initial) {
      return initial;
   }

   @Override
   public final ContextChain minusKey(ContextKey key) {
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      // Adding to the empty context returns the other context itself, so no combined wrapper is
      // ever built.
      return context;
   }
}
