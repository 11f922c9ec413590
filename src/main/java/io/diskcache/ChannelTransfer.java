/*
 * Moves an exact number of bytes between a FileChannel and a Buffer, starting at a given file
 * offset. It repeats transferTo or transferFrom, advancing the offset by each call's count until
 * nothing is left. A negative count throws IndexOutOfBoundsException, as does transferIn with more
 * bytes than the source holds. A zero count does nothing.
 */
package io.diskcache;

import java.io.IOException;
import java.nio.channels.FileChannel;

import streams.Buffer;

/**
 * Utility class that tries to optimize transfer large chunks of data
 * into/out of files.
 */
final class ChannelTransfer {
    private final FileChannel channel;

    ChannelTransfer(FileChannel channel) {
        this.channel = channel;
    }

    public void transferOut(
        long initOffset, Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IndexOutOfBoundsException();
        }
        long offset = initOffset;
        long nrTransferred;
        while (byteCount > 0) {
            nrTransferred = channel.transferTo(offset, byteCount, sink);
            offset += nrTransferred;
            byteCount -= nrTransferred;
        }
    }

    public void transferIn(
        long initOffset,
        Buffer source,
        long byteCount) throws IOException {
        if (byteCount < 0 || byteCount > source.size()) {
            throw new IndexOutOfBoundsException();
        }
        long offset = initOffset;
        long nrTransferred;
        while (byteCount > 0) {
            nrTransferred = channel.transferFrom(source, offset, byteCount);
            offset += nrTransferred;
            byteCount -= nrTransferred;
        }
    }
}
