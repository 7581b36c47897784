// Stands in for kotlinx DispatchException (wraps a dispatcher's failure).
package unnamed;

public class DispatchWrapperException extends RuntimeException {
    public final Throwable cause;

    public DispatchWrapperException(Throwable cause) { super(cause); this.cause = cause; }
}
