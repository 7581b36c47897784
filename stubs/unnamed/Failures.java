// Stands in for kotlin's error() / NoWhenBranchMatchedException throws.
package unnamed;

public final class Failures {
    public static void noWhenBranch() { throw new kotlin.NoWhenBranchMatchedException(); }

    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void fail() { noWhenBranch(); }
}
