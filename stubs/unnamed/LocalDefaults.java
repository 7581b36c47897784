// Stands in for a CompositionLocal's default factory: no default value.
package unnamed;

public final class LocalDefaults implements Action {
    public final byte variant;

    public LocalDefaults(byte variant) { this.variant = variant; }

    public Object invoke() { return null; }
}
