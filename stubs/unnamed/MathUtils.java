// Stands in for kotlin.ranges helpers (coerceIn, until).
package unnamed;

public final class MathUtils {
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    public static IntRange range(int from, int toExclusive) { return new IntRange(from, toExclusive - 1); }
}
