// Stands in for the generated hashCode step for a boolean field.
package unnamed;

public final class HashUtils {
    public static int combine(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
}
