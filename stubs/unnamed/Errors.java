// Stands in for kotlin's error().
package unnamed;

public final class Errors {
    public static void illegalState(String message) { throw new IllegalStateException(message); }
}
