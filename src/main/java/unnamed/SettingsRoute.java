/*
 * Route value that carries the name of a settings section.
 */
package unnamed;

public final class SettingsRoute implements Route {
    public final String section;

    public SettingsRoute(String section) {
        this.section = section;
    }
}
