// Stands in for small kotlin/androidx helpers: checkRadix, require failures, and the cached edge-to-edge window style.
package unnamed;

public final class Checks {
    public static WindowStyle windowStyle;

    public static int checkRadix(int radix) {
        if (radix < 2 || radix > 36) throw new IllegalArgumentException("radix " + radix);
        return radix;
    }

    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
}
