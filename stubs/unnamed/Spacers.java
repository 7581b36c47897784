// Stands in for Spacer: an empty View sized and coloured by its modifier.
package unnamed;

import android.view.View;

public final class Spacers {
    public static void spacer(Modifier m, UiComposer c, int changed) { c.emit(new View(c.context()), m); }
}
