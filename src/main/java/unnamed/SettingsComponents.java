/*
 * Draws a settings section title as a plain text widget.
 */
package unnamed;

public final class SettingsComponents {
    public static void sectionHeader(String title, UiComposer composer, int changed) {
        Widgets.text((Composer) composer, title);
    }
}
