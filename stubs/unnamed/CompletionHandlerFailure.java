// Stands in for kotlinx CompletionHandlerException.
package unnamed;

public class CompletionHandlerFailure extends RuntimeException {
    public CompletionHandlerFailure(String message, Throwable cause) { super(message, cause); }
}
