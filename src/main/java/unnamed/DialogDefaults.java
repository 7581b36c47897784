/*
 * Ready-made composable text lambdas for the prompts' titles and body. Each looks up its key in
 * the provided config when drawn rather than when the field is created, so a newer config shows on
 * the next composition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The permission prompt's and the update offer's title and text. */
public final class DialogDefaults {
    public static final Function2 notificationHeader = text("push_prompt_title");
    public static final Function2 notificationBody = text("push_prompt_text");
    public static final Function2 updateHeader = text("update_title");

    static Function2 text(String key) {
        return (c, changed) -> {
            Widgets.text((Composer) c, CompositionLocals.getText(key, new Placeholder[0], (Composer) c));
            return Unit.INSTANCE;
        };
    }
}
