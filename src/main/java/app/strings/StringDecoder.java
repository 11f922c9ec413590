package app.strings;

import java.nio.charset.StandardCharsets;

/** Hands the bytes of a hidden string back as UTF-8 text; the key is not used and nothing is decrypted. */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
