/*
 * Builds the home, settings, detail and back screens from the AppConfig, and sends navigation to
 * the EventChannel as Route objects. Nearly every button here goes through open, which reads a
 * path string. A known first segment becomes a route. Any other "/" page or http(s) address goes
 * to dispatchUrlEvent with a title. Any other path goes to an outside activity. The settings
 * screen walks SECTIONS by index, and that index also picks the HEADERS entry, the row of links
 * and the extra buttons for sections 0 and 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.sybevex.app.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** Home, settings, detail and back screens, and opening a path (an app route, a web page or an outside link). */
public final class RouteScreens {
    /**
     * The order matters: index s selects HEADERS[s] and links[s], and settingsScreen adds account
     * actions at s == 0 and the legal buttons at s == 2.
     */
    public static final String[] SECTIONS = {"security", "support", "legal", "app"};
    /**
     * This array is read in step with SECTIONS and must be at least as long, or settingsScreen
     * throws on the last sections.
     */
    static final int[] HEADERS = {4, 9, 10, 11};

    /**
     * Counts null, empty and whitespace-only strings as blank.
     */
    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String text(String key, Composer c) {
        return CompositionLocals.getText(key, new Placeholder[0], c);
    }

    /** [/]home, settings[/section], detail/id, about, help, back, notifications; another "/page" or http(s) in the web view; other schemes outside. */
    public static void open(EventChannel ch, AppConfig cfg, Context context, String path, String title) {
        if (blank(path)) return;
        // A leading slash is dropped and the path splits once. "/settings/legal" gives "settings"
        // with rest "legal", "detail/42/x" gives rest "42/x", and "home" gives a null rest.
        String[] parts = (path.startsWith("/") ? path.substring(1) : path).split("/", 2);
        String rest = parts.length > 1 ? parts[1] : null;
        switch (parts[0]) {
            case "home": ch.send(HomeRoute.INSTANCE); return;
            case "settings": ch.send(new SettingsRoute(rest)); return;
            case "detail": ch.send(new DetailRoute(rest)); return;
            case "about": ch.send(AboutRoute.INSTANCE); return;
            case "help": ch.send(HelpRoute.INSTANCE); return;
            case "back": ch.send(BackRoute.INSTANCE); return;
            // For notifications, open raises the pendingAlerts flag that the alerts screen reads,
            // and sends no route.
            case "notifications": AppState.pendingAlerts.set(null, true); return;
        }
        // The "http" prefix covers both http and https. A "/" path reaches this point only when
        // its first segment matched none of the cases above.
        if (path.startsWith("/") || path.startsWith("http")) {
            if (title == null) {
                title = cfg.appName;
                // The loop does not stop at a match, so the label of the last menu item with
                // exactly this path wins. If no item matches, the title stays appName.
                for (Object o : cfg.menuItems) if (path.equals(((MenuItem) o).path)) title = ((MenuItem) o).label;
            }
            AppScreens.dispatchUrlEvent(ch, cfg, path, title);
            return;
        }
        try {
            // The path is handed to the system as a view intent, for example a mailto: or tel:
            // link. NEW_TASK lets a non-activity context start it. If no app handles the path, the
            // exception is swallowed and the tap does nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }

    public static void homeScreen(int i, Composer c) {
        AppConfig cfg = (AppConfig) c.consume(CompositionLocals.LocalAppConfig);
        EventChannel ch = (EventChannel) c.consume(AppScreens.spec);
        Context context = c.context();
        // Session is null when signed out, and then the user state starts as an empty JSONObject.
        Session session = (Session) StateUtils.collectAsState(AppState.sessionState, c).getValue();
        MutableState user = Widgets.state(c, session == null ? new JSONObject() : session.user);
        ComposeRuntime.sideEffect(new EffectBody(null, user, (byte) 1), c, session);
        // This is the count PageLoader stores from the server's "unread" field. The bell badge
        // shows only when the count is above 0.
        int unread = (Integer) StateUtils.collectAsState(AppState.unreadCount, c).getValue();
        Widgets.column(c, () -> {
            Widgets.row(c, () -> {
                if (!blank(cfg.logoUrl)) Images.image(c, cfg.logoUrl, cfg.appName);
                Widgets.text(c, cfg.appName);
                // Tapping the bell raises the same pendingAlerts flag that open sets for
                // "notifications".
                HomeComponents.clickable(c, () -> AppState.pendingAlerts.set(null, true), () -> {
                    HomeComponents.switchContent(26, HomeComponents.BOX, c);
                    if (unread > 0) Widgets.text(c, String.valueOf(unread));
                });
            });
            if (!blank(cfg.tagline)) Widgets.text(c, cfg.tagline);
            for (Object o : cfg.banners) {
                Banner banner = (Banner) o;
                HomeComponents.clickable(c, () -> open(ch, cfg, context, banner.path, banner.title), () -> Widgets.column(c, () -> {
                    if (!blank(banner.image)) Images.image(c, banner.image, banner.title);
                    if (!blank(banner.title)) Widgets.text(c, banner.title);
                    if (!blank(banner.text)) Widgets.text(c, banner.text);
                }));
            }
            HomeComponents.switchContent(27, HomeComponents.COLUMN, c);
            // Only items marked home appear here. Items are grouped by section on the settings
            // screen instead.
            for (Object o : cfg.menuItems) {
                MenuItem item = (MenuItem) o;
                if (item.home) Widgets.button(c, item.label, () -> open(ch, cfg, context, item.path, item.label));
            }
            JSONObject userJson = (JSONObject) user.getValue();
            JSONArray chart = userJson.optJSONArray("chart");
            // If the user has no "chart" array, the chart becomes one bar labelled with the
            // "points" text and the user's points.
            if (chart == null) chart = new JSONArray().put(new JSONObject(java.util.Map.of("label", text("points", c), "value", userJson.optInt("points"))));
            HomeComponents.switchContent(28, HomeComponents.COLUMN, c);
            for (int k = 0; k < chart.length(); k++) {
                JSONObject point = chart.optJSONObject(k);
                // The bar draws one mark per 10, capped at 40. A value of 125 draws 12 marks, 500
                // draws 40, and a negative value draws none. Entries that are not objects are
                // skipped.
                if (point != null) Widgets.text(c, point.optString("label") + " " + "|".repeat(Math.max(0, Math.min(point.optInt("value") / 10, 40))) + " " + point.optInt("value"));
            }
            HomeComponents.switchContent(29, HomeComponents.COLUMN, c);
            Widgets.text(c, String.valueOf(userJson.optInt("points")));
            // A null section shows all four settings sections.
            Widgets.button(c, text("settings", c), () -> ch.send(new SettingsRoute(null)));
        });
    }

    public static void settingsScreen(String section, Composer c, int i) {
        AppConfig cfg = (AppConfig) c.consume(CompositionLocals.LocalAppConfig);
        EventChannel ch = (EventChannel) c.consume(AppScreens.spec);
        Context context = c.context();
        AppLinks appLinks = cfg.links;
        // Each row pairs a text key with a path and lines up with SECTIONS: security, support,
        // legal (empty here) and app. The "about" and "help" paths route through open to their own
        // screens. A blank e-mail or WhatsApp number becomes null, and its button is dropped.
        String[][] links = {
                {"account_deletion", appLinks.deleteAccount},
                {"about", "about", "help", "help", "contact", appLinks.contact, "support_email", blank(appLinks.supportEmail) ? null : "mailto:" + appLinks.supportEmail, "whatsapp", blank(appLinks.whatsapp) ? null : "https://wa.me/" + appLinks.whatsapp.replaceAll("[^0-9]", "")},
                {},
                {"store", appLinks.store}};
        Widgets.column(c, () -> {
            Widgets.button(c, text("back", c), ch::back);
            for (int s = 0; s < SECTIONS.length; s++) {
                // A blank section shows every section. A name such as "legal" shows only that
                // section. An unknown name leaves only the back button.
                if (!blank(section) && !section.equals(SECTIONS[s])) continue;
                // A divider is drawn for any index above 0, so a filtered view of a later section
                // still starts with one.
                if (s > 0) HomeComponents.switchContent(0, HomeComponents.divider(cfg), c);
                HomeComponents.switchContent(HEADERS[s], HomeComponents.COLUMN, c);
                for (Object o : cfg.menuItems) {
                    MenuItem item = (MenuItem) o;
                    if (SECTIONS[s].equals(item.section)) Widgets.button(c, item.label, () -> open(ch, cfg, context, item.path, item.label));
                }
                String[] row = links[s];
                // The loop reads the row as key and path pairs and skips pairs with a blank path.
                for (int k = 0; k + 1 < row.length; k += 2) {
                    String key = row[k], path = row[k + 1];
                    if (!blank(path)) Widgets.button(c, text(key, c), () -> open(ch, cfg, context, path, cfg.getText(key)));
                }
                if (s == 0) {
                    AccountScreens.deleteAccount(c);
                    AccountScreens.signOut(c);
                }
                if (s == 2) {
                    // The privacy and terms buttons are always drawn. With a blank link, open
                    // returns at once and the tap does nothing.
                    Widgets.button(c, new ComposeSwitchLambda((byte) 19), () -> open(ch, cfg, context, appLinks.privacy, cfg.getText("privacy_policy")));
                    Widgets.button(c, new ComposeSwitchLambda((byte) 20), () -> open(ch, cfg, context, appLinks.terms, cfg.getText("terms")));
                }
            }
        });
    }

    public static void detailScreen(String id, Composer c, int i) {
        EventChannel ch = (EventChannel) c.consume(AppScreens.spec);
        Widgets.column(c, () -> {
            Widgets.button(c, text("back", c), ch::back);
            Widgets.text(c, text("detail", c));
            // String.valueOf turns a missing id, as from a bare "detail" path, into the text
            // "null".
            Widgets.text(c, String.valueOf(id));
        });
    }

    public static void backScreen(int i, Composer c) {
        EventChannel ch = (EventChannel) c.consume(AppScreens.spec);
        Widgets.column(c, () -> {
            Widgets.text(c, ((AppConfig) c.consume(CompositionLocals.LocalAppConfig)).appName);
            Widgets.button(c, text("back", c), ch::back);
        });
    }
}
