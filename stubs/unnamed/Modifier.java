// Stands in for Compose's Modifier: a value list of ops; applyTo sets padding (margin before a background), size, background, alignment, click.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;

/**
 * The ops are applied in order to a single View. Padding that comes before any background becomes
 * margin, and padding after one becomes view padding. A negative width or height means match
 * parent, and other sizes are at least 1 px. A later background or click replaces an earlier one,
 * where Compose layers backgrounds. Alignment reaches only FrameLayout and LinearLayout params.
 */
public class Modifier {
    final ArrayList<Object[]> ops = new ArrayList<>();

    public Modifier() {}

    Modifier with(Object... op) {
        Modifier m = new Modifier();
        m.ops.addAll(ops);
        m.ops.add(op);
        return m;
    }

    public Modifier then(Modifier other) {
        Modifier m = new Modifier();
        m.ops.addAll(ops);
        m.ops.addAll(other.ops);
        return m;
    }

    public Modifier align(Object alignment) { return with("align", alignment); }

    public Modifier clickable(Runnable onClick) { return with("click", onClick); }

    static int argb(long color) { return (color >>> 32) != 0 ? (int) (color >>> 32) : (int) color; }

    public void applyTo(View v) {
        float d = v.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) lp = new ViewGroup.MarginLayoutParams(-2, -2);
        int[] pad = {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
        boolean bg = false;
        for (Object[] op : ops) {
            switch ((String) op[0]) {
                case "pad":
                    float[] p = (float[]) op[1];
                    int[] px = {(int) (p[0] * d), (int) (p[1] * d), (int) (p[2] * d), (int) (p[3] * d)};
                    if (bg || !(lp instanceof ViewGroup.MarginLayoutParams)) {
                        for (int i = 0; i < 4; i++) pad[i] += px[i];
                    } else {
                        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                        m.setMargins(m.leftMargin + px[0], m.topMargin + px[1], m.rightMargin + px[2], m.bottomMargin + px[3]);
                    }
                    break;
                case "w":
                case "h":
                    float f = (Float) op[1];
                    int size = f < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.max(1, (int) (f * d));
                    if (op[0].equals("w")) lp.width = size; else lp.height = size;
                    break;
                case "bg":
                    bg = true;
                    GradientDrawable g = new GradientDrawable();
                    g.setColor(argb((Long) op[1]));
                    if (op[2] instanceof Float) g.setCornerRadius((Float) op[2] * d);
                    v.setBackground(g);
                    break;
                case "align":
                    if (lp instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams) lp).gravity = (Integer) op[1];
                    if (lp instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams) lp).gravity = (Integer) op[1];
                    break;
                case "click":
                    v.setOnClickListener(x -> ((Runnable) op[1]).run());
                    break;
            }
        }
        v.setPadding(pad[0], pad[1], pad[2], pad[3]);
        v.setLayoutParams(lp);
    }
}
