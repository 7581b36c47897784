// Stands in for SystemBarStyle's dark-mode detector: night mode from the resources' configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeColor {
    public final byte kind;

    public ThemeColor(byte kind) { this.kind = kind; }

    public Object resolve(Resources r) {
        return (r.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
