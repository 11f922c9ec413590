// Stand-in for OkHttp's Util.closeQuietly (shaded into util.Closeables); the same helper as app.util3.Util.
package util;

import java.io.Closeable;

import app.util3.Util;

public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
