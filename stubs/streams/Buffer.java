// Stand-in for Okio's Buffer (shaded into streams): a growable FIFO of bytes that is also a byte channel.
package streams;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.util.Arrays;

public final class Buffer implements ByteChannel {
    private byte[] data = new byte[64];
    private int head;
    private int tail;

    public long size() {
        return tail - head;
    }

    private void ensure(int extra) {
        if (tail + extra <= data.length) {
            return;
        }
        int size = tail - head;
        byte[] grown = new byte[Math.max(data.length * 2, size + extra)];
        System.arraycopy(data, head, grown, 0, size);
        data = grown;
        head = 0;
        tail = size;
    }

    private void append(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, data, tail, count);
        tail += count;
    }

    private void require(long count) throws EOFException {
        if (size() < count) {
            throw new EOFException();
        }
    }

    public Buffer write(ByteString bytes) {
        append(bytes.data, 0, bytes.data.length);
        return this;
    }

    public Buffer writeLong(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) v;
            v >>>= 8;
        }
        append(b, 0, 8);
        return this;
    }

    public long readLong() throws EOFException {
        require(8);
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (data[head++] & 0xff);
        }
        return v;
    }

    public ByteString readByteString(long count) throws EOFException {
        require(count);
        byte[] b = Arrays.copyOfRange(data, head, head + (int) count);
        head += (int) count;
        return new ByteString(b);
    }

    public ByteString readByteString() throws EOFException {
        return readByteString(size());
    }

    // Copies count bytes starting offset bytes in, leaving this buffer as it is.
    public Buffer copyTo(Buffer out, long offset, long count) {
        if (offset < 0 || count < 0 || offset + count > size()) {
            throw new IndexOutOfBoundsException();
        }
        out.append(data, head + (int) offset, (int) count);
        return this;
    }

    // Moves byteCount bytes from source to the end of this buffer.
    public void write(Buffer source, long byteCount) throws EOFException {
        source.require(byteCount);
        append(source.data, source.head, (int) byteCount);
        source.head += (int) byteCount;
    }

    public void skip(long byteCount) throws EOFException {
        require(byteCount);
        head += (int) byteCount;
    }

    // A copy of the readable bytes, so a consumer of the copy leaves this buffer as it is.
    public Buffer buffer() {
        Buffer copy = new Buffer();
        copy.append(data, head, tail - head);
        return copy;
    }

    @Override
    public int read(ByteBuffer dst) {
        int count = Math.min(dst.remaining(), tail - head);
        if (count == 0) {
            return size() == 0 ? -1 : 0;
        }
        dst.put(data, head, count);
        head += count;
        return count;
    }

    @Override
    public int write(ByteBuffer src) {
        int count = src.remaining();
        ensure(count);
        src.get(data, tail, count);
        tail += count;
        return count;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void close() {
    }
}
