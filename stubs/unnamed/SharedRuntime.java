// Stands in for RectangleShape (no corner radius), and kotlinx's resumeCancellableWith.
package unnamed;

public final class SharedRuntime {
    public static final Object rectangleShape = 0f;

    public static void resumeCancellable(Continuation c, Object value) { c.resumeWith(value); }
}
