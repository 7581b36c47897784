/*
 * View-building helpers for the home screen. They draw a card title as plain text and a clickable
 * box that nests content inside a LinearLayout and wires one listener through the whole subtree.
 * They also hold layout scope constants, a fixed divider colour, and a bridge that runs
 * ComposeSwitchLambda variants.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Home's card titles, and clickable content (a CSL text inside a button-like row). */
public final class HomeComponents {
    public static void cardTitle(String title, Object modifier, Object style, UiComposer composer, int changed, int defaults) {
        Widgets.text((Composer) composer, title);
    }

    public static void clickable(Composer c, Runnable onClick, Runnable content) {
        LinearLayout box = new LinearLayout(c.context());
        c.emit(box);
        c.push(box);
        content.run();
        c.pop();
        // The listener is set after content has run, so the views added between push and pop
        // already exist and receive it too.
        onClick(box, v -> onClick.run());
    }

    /**
     * Recurses into every descendant, so a tap on any nested view runs the same action, even a
     * view that would otherwise handle taps itself.
     */
    static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) onClick(((ViewGroup) view).getChildAt(k), listener);
        }
    }

    public static final Object ROW = RowContent.INSTANCE, COLUMN = ColumnContent.INSTANCE, BOX = BoxContent.INSTANCE;

    static ColorSource divider(AppConfig cfg) {
        return new ColorSource(0x1F000000L);
    }

    /** Runs ComposeSwitchLambda variant {@code variant} on its receiver scope. */
    public static void switchContent(int variant, Object scope, Composer c) {
        new ComposeSwitchLambda((byte) variant).invoke(scope, c, 0);
    }
}
