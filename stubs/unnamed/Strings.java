// Stands in for kotlin.text helpers (toIntOrNull, replace, repeat).
package unnamed;

public final class Strings {
    public static Integer toIntOrNull(String s) {
        try { return Integer.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    public static String replace(String s, String old, String by) { return s.replace(old, by); }

    public static String repeat(String s, int n) { return s.repeat(n); }
}
