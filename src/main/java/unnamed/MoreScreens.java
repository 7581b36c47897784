/*
 * Builds the about and help pages from the AppConfig. Each picks a title, optional text and key
 * and path pairs. links then draws a back button and one button per non-blank path, and each
 * button opens its path through RouteScreens.open.
 */
package unnamed;

import android.content.Context;

/** About and help: the config's pages and contacts. */
public final class MoreScreens {
    public static void aboutScreen(int i, Composer c) {
        AppConfig cfg = (AppConfig) c.consume(CompositionLocals.LocalAppConfig);
        links(c, cfg, cfg.appName, cfg.tagline, "about", cfg.links.about, "contact", cfg.links.contact, "privacy_policy", cfg.links.privacy, "terms", cfg.links.terms);
    }

    public static void helpScreen(int i, Composer c) {
        AppConfig cfg = (AppConfig) c.consume(CompositionLocals.LocalAppConfig);
        AppLinks appLinks = cfg.links;
        // A blank support e-mail or WhatsApp number yields a null path, so that button is left
        // out. The number keeps only digits, so "+12 345" becomes "12345" after the prefix.
        links(c, cfg, cfg.getText("help"), null, "help", appLinks.help, "contact", appLinks.contact,
                "support_email", RouteScreens.blank(appLinks.supportEmail) ? null : "mailto:" + appLinks.supportEmail,
                "whatsapp", RouteScreens.blank(appLinks.whatsapp) ? null : "https://wa.me/" + appLinks.whatsapp.replaceAll("[^0-9]", ""));
    }

    static void links(Composer c, AppConfig cfg, String title, String text, String... keyPaths) {
        EventChannel ch = (EventChannel) c.consume(AppScreens.spec);
        Context context = c.context();
        Widgets.column(c, () -> {
            Widgets.button(c, cfg.getText("back"), ch::back);
            Widgets.text(c, title);
            if (!RouteScreens.blank(text)) Widgets.text(c, text);
            // The loop reads keyPaths as key and path pairs, and k + 1 < length drops an unpaired
            // last element.
            for (int k = 0; k + 1 < keyPaths.length; k += 2) {
                String label = cfg.getText(keyPaths[k]), path = keyPaths[k + 1];
                if (!RouteScreens.blank(path)) Widgets.button(c, label, () -> RouteScreens.open(ch, cfg, context, path, label));
            }
        });
    }
}
