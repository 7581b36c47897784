/*
 * Fixed danger and link colours as longs, plus text lookup through the composition's config.
 */
package unnamed;

public final class AppResources {
    public static final long dangerColor = 0xFFC62828L;
    public static final long linkColor = 0xFF1565C0L;

    public static String string(String key, Placeholder[] params, UiComposer composer) {
        return CompositionLocals.getText(key, params, composer);
    }
}
