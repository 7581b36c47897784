// Stands in for kotlin.text helpers (isBlank, trim, removePrefix).
package unnamed;

public class TextUtils {
    public static boolean isBlank(CharSequence s) { return s.toString().isBlank(); }

    /**
     * Java trim, not Kotlin's Unicode-whitespace trim.
     */
    public static CharSequence trimmed(CharSequence s) { return s.toString().trim(); }

    public static CharSequence trim(CharSequence s) { return trimmed(s); }

    public static String removePrefix(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }
}
