// Stand-in for Okio's ByteString (shaded as streams.ImmutableBytes): an immutable run of bytes.
package streams;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ImmutableBytes {
    final byte[] data;

    ImmutableBytes(byte[] data) {
        this.data = data;
    }

    // The UTF-8 bytes of the text.
    public static ImmutableBytes of(String text) {
        return new ImmutableBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmutableBytes && Arrays.equals(data, ((ImmutableBytes) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
