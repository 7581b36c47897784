// Stands in for material3 Text: a TextView; the colour applies when defaults bit 2 is clear, the style when bit 17 is clear.
package unnamed;

import android.widget.TextView;

public final class TextComponents {
    public static void text(String s, Modifier m, long color, long fontSize, Object fontStyle, long weight, Object family, long spacing, int decoration,
                            boolean softWrap, int maxLines, int minLines, Object style, UiComposer c, int changed, int changed1, int defaults) {
        TextView v = new TextView(c.context());
        v.setText(s);
        if ((defaults & 4) == 0 && color != 0) v.setTextColor(Modifier.argb(color));
        if ((defaults & 0x20000) == 0 && style instanceof Integer) v.setPaintFlags(v.getPaintFlags() | (Integer) style);
        c.emit(v, m);
    }
}
