// Stands in for material3 Surface: a FrameLayout with the shape's background, holding the content.
package unnamed;

import android.widget.FrameLayout;
import kotlin.jvm.functions.Function2;

public final class Surfaces {
    public static void surface(Modifier m, Object shape, long color, long contentColor, Object border, Function2 content, Composer c, int changed, int defaults) {
        FrameLayout f = new FrameLayout(c.context());
        c.emit(f, (m == null ? ModifierRoot.INSTANCE : m).then(CommonUtils.background(ModifierRoot.INSTANCE, color, shape)));
        c.push(f);
        content.invoke(c, 0);
        c.pop();
    }
}
