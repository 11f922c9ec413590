// Stand-in for Okio's ByteString (shaded into streams): an immutable run of bytes.
package streams;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteString {
    final byte[] data;

    ByteString(byte[] data) {
        this.data = data;
    }

    // The UTF-8 bytes of the text.
    public static ByteString encodeUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(data, ((ByteString) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
