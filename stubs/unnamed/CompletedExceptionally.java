// Stands in for kotlinx CompletedExceptionally, with the handled flag's Unsafe offset.
package unnamed;

/**
 * Unlike kotlinx, has no handled getter or makeHandled method.
 */
public class CompletedExceptionally {
    public static final long handledOffset;
    public final Throwable cause;
    volatile int handled;

    static {
        try {
            handledOffset = UnsafeHolder.unsafe.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("handled"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }
}
