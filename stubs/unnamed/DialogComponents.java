// Stands in for material3 AlertDialog: an in-tree card over a scrim on the ComposeView (title, text, dismiss and confirm buttons); a scrim tap dismisses.
package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function2;

public final class DialogComponents {
    /**
     * icon, the four colour arguments and properties are ignored and the card is always white,
     * while material3 AlertDialog applies them.
     */
    public static void AlertDialog(Action onDismiss, Function2 confirm, Modifier m, Function2 dismiss, Function2 title, Function2 text, Object icon,
                                   long container, long iconColor, long titleColor, long textColor, Object properties, Composer c, int changed) {
        FrameLayout scrim = new FrameLayout(c.context());
        scrim.setBackgroundColor(0x99000000);
        scrim.setOnClickListener(v -> onDismiss.invoke());
        c.root.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
        int px = (int) (24 * scrim.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(c.context());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(0xFFFFFFFF);
        card.setPadding(px, px, px, px);
        card.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        lp.setMargins(px, px, px, px);
        scrim.addView(card, lp);
        if (m != null) m.applyTo(card);
        c.push(card);
        if (title != null) title.invoke(c, 0);
        if (text != null) text.invoke(c, 0);
        LinearLayout buttons = new LinearLayout(c.context());
        buttons.setGravity(Gravity.END);
        c.push(buttons);
        if (dismiss != null) dismiss.invoke(c, 0);
        confirm.invoke(c, 0);
        c.pop();
        c.pop();
    }
}
