/*
 * Declares the config and activity composition locals, whose default factories throw when read
 * without a provider. Resolves texts, with placeholders, against the provided config.
 */
package unnamed;

/** The app's composition locals (config, activity) and its texts. */
public final class CompositionLocals {
    public static final SpecHolder LocalAppConfig = new SpecHolder(new FactoryLambda((byte) 24), (byte) 1);
    public static final SpecHolder LocalActivity = new SpecHolder(new FactoryLambda((byte) 24), (byte) 1);
    public static final long surfaceColor = 0xFF303030L;

    public static String getText(String key, Placeholder[] params, UiComposer composer) {
        return ((AppConfig) composer.consume(LocalAppConfig)).getText(key, params);
    }
}
