/*
 * Chooses a typeface implementation once at class load, by SDK level, inside a trace section. It
 * finds the font a typeface resolves to by shaping text with a lazily created, reused Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.os.Build;
import android.os.Trace;

public abstract class TypefaceCompat {

    public static TypefaceImpl impl;

    static {
        Trace.beginSection(TraceUtils.sectionName("TypefaceCompat static init"));
        // SDK 31 and up, 29 to 30, exactly 28, and anything older each get a separate
        // implementation.
        if (Build.VERSION.SDK_INT >= 31) {
            impl = new TypefaceImplApi31();
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                impl = new TypefaceImplApi29();
            } else {
                impl = Build.VERSION.SDK_INT >= 28 ? new TypefaceImplApi28() : new TypefaceImplBase();
            }
        }
        new LazyValue((byte) 0);
        TypefaceCompat.sharedPaint = null;
        Trace.endSection();
    }

    public static Paint sharedPaint;

    public static final Font findFont(final Typeface typeface) {
        Paint paint = TypefaceCompat.sharedPaint;
        if (paint == null) {
            paint = new Paint();
            TypefaceCompat.sharedPaint = paint;
        }
        // Text size and typeface are reset on every call because the Paint is shared;
        // PositionedGlyphs exists only from API 31.
        paint.setTextSize(10.0f);
        TypefaceCompat.sharedPaint.setTypeface(typeface);
        final PositionedGlyphs positionedGlyphs = TextShaping.shapeText(TypefaceCompat.sharedPaint);
        // With no shaped glyphs there is no font to report, so null is returned.
        if (positionedGlyphs.glyphCount() == 0) {
            return null;
        }
        return TextShaping.firstFont(positionedGlyphs);
    }
}
