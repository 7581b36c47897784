// Stands in for TextRunShaper use: shape a one-letter run, take its first font.
package unnamed;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

public final class TextShaping {
    public static PositionedGlyphs shapeText(Paint paint) { return TextRunShaper.shapeTextRun("a", 0, 1, 0, 1, 0f, 0f, false, paint); }

    public static Font firstFont(PositionedGlyphs glyphs) { return glyphs.getFont(0); }
}
