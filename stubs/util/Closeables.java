// Stand-in for OkHttp's Util.closeQuietly (shaded into util.Closeables).
package util;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
                // closing is best effort
            }
        }
    }
}
