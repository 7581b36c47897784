// Stands in for Constraints.offset: grows (or, negative, shrinks) the max size, never below 0.
package unnamed;

public final class ConstraintsOps {
    public static long offset(int horizontal, int vertical, long packed) {
        long w = Math.max(0, (int) (packed >>> 32) + horizontal);
        long h = Math.max(0, (int) packed + vertical);
        return (w << 32) | h;
    }
}
