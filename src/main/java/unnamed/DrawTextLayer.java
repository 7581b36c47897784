/*
 * Captures the arguments of a text-layer draw so they can be replayed later as a two-argument
 * composable function. invoke ignores the incoming changed value and rebuilds the flags from the
 * captured maxLines field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawTextLayer implements Function2 {

    public final TextContent text;

    public final Modifier style;

    public final long startOffset;

    public final long endOffset;

    public final boolean bold;

    public final float fontSize;

    public final TextStyleSpec fontStyle;

    public final short maxLines;

    public final byte overflow;

    public DrawTextLayer(TextContent text, Modifier style, long startOffset, long endOffset, int bold, float fontSize, TextStyleSpec fontStyle, int maxLines, int overflow) {
        this.text = text;
        this.style = style;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // Any nonzero int becomes true, and invoke turns true back into 1.
        this.bold = bold != 0;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        // Narrowing keeps only the low 16 bits here and the low 8 bits for overflow, so 70000 is
        // stored as 4464.
        this.maxLines = (short) maxLines;
        this.overflow = (byte) overflow;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        ((Integer) object2).getClass();
        int changed = ChangedFlags.update(maxLines | 1);
        TextLayers.drawLayer(text, style, startOffset, endOffset, bold ? 1 : 0, fontSize, fontStyle, composer, changed, overflow);
        return Unit.INSTANCE;
    }
}
