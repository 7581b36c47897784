/*
 * runEffect shows one onboarding page at a time from a remembered index and calls finish on the
 * last page. rememberDerived keeps one DerivedState per remembered slot.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** runEffect: the onboarding pages (next, then finish); rememberDerived: the permission launcher. */
public final class ObjectUtils {
    public static void runEffect(Action finish, Composer c, int changed) {
        AppConfig cfg = (AppConfig) c.consume(CompositionLocals.LocalAppConfig);
        MutableState index = Widgets.state(c, 0);
        // The index is clamped to the last page, so with 3 pages an index of 5 shows page 3 and
        // treats it as last.
        int k = Math.min((Integer) index.getValue(), cfg.onboardingPages.size() - 1);
        OnboardingPage page = (OnboardingPage) cfg.onboardingPages.get(k);
        boolean last = k == cfg.onboardingPages.size() - 1;
        Widgets.column(c, () -> {
            if (!RouteScreens.blank(page.image)) Images.image(c, page.image, page.title);
            Widgets.text(c, page.title);
            if (!RouteScreens.blank(page.text)) Widgets.text(c, page.text);
            // Shows a one-based position, such as "2/3" on the second of three pages.
            Widgets.text(c, (k + 1) + "/" + cfg.onboardingPages.size());
            Widgets.button(c, cfg.getText(last ? "finish" : "next"), () -> {
                if (last) finish.invoke();
                else index.setValue(k + 1);
            });
        });
    }

    public static DerivedState rememberDerived(DerivedConfig config, UnaryFunction callback, Composer c, int changed) {
        Object v = c.rememberedValue();
        // The DerivedState is built once from the first call's config, callback and context. Later
        // calls return it and ignore new arguments.
        if (v == Composition.EMPTY) {
            v = new DerivedState(config, callback, c.context());
            c.updateRememberedValue(v);
        }
        return (DerivedState) v;
    }
}
