// Stands in for the default weight used when no height spec is set.
package unnamed;

public class FallbackSource {
    public float defaultValue;

    public FallbackSource(float defaultValue) { this.defaultValue = defaultValue; }
}
