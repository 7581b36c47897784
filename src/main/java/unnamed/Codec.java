package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The encoding of stored values such as "u" (Base64 of UTF-8). */
public final class Codec {
    public static final Codec DEFAULT = new Codec();

    public String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String s) {
        try {
            return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
