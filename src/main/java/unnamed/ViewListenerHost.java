/*
 * An Observable that takes a listener and by default reports visible, not focusable and not
 * loading.
 */
package unnamed;

public interface ViewListenerHost extends Observable {
   void attachListener(Listener listener);

   default boolean isFocusable() {
      return false;
   }

   default boolean isLoading() {
      return false;
   }

   default boolean isVisible() {
      return true;
   }
}
