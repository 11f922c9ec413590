// Stand-in for okio's Okio factory (source/buffer) as the public suffix loader calls it.
package stream;

import java.io.InputStream;

public final class Streams {
    private Streams() {
    }

    public static InputStream source(InputStream in) {
        return in;
    }

    public static BufferedInput buffer(InputStream source) {
        return new BufferedInput(source);
    }
}
