// Stand-in for Okio's Source (shaded as streams.DataSource).
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface DataSource extends Closeable {
    // Moves up to byteCount bytes into sink; -1 at the end.
    long read(FeatureFlags sink, long byteCount) throws IOException;

    WaitTimeout timeout();
}
