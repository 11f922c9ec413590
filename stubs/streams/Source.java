// Stand-in for Okio's Source (shaded into streams).
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    // Moves up to byteCount bytes into sink; -1 at the end.
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
