// Stand-in for okio's BufferedSource: big-endian ints and exact byte counts read from a stream.
package stream;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BufferedInput implements Closeable {
    private final DataInputStream in;

    BufferedInput(InputStream source) {
        in = new DataInputStream(source);
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public void readFully(byte[] sink) throws IOException {
        in.readFully(sink);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
