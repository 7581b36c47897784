// Stands in for LocalTypography.
package unnamed;

import android.graphics.Paint;

public final class TypeScaleLocals {
    public static final StaticLocal typeScale = new StaticLocal((Action) () -> new TypeScale(Paint.UNDERLINE_TEXT_FLAG), (byte) 0);
}
