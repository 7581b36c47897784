// Stands in for Alignment.Center (as a View gravity).
package unnamed;

import android.view.Gravity;

public final class Alignments {
    public static final Object CENTER = Gravity.CENTER;
}
