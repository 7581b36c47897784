/*
 * Makes a window's layout attributes edge-to-edge when its layout is adjusted.
 */
package unnamed;

import android.view.Window;

public class EdgeToEdgeWindow extends WindowStyle {
   @Override
   public void adjustLayout(Window window) {
      WindowUtils.setEdgeToEdge(window.getAttributes());
   }
}
