/*
 * Tees one upstream Source into a file so several readers can replay it. Each BufferSource from
 * newSource reads at its own position. A reader that reaches the end of the fetched data becomes
 * the sole upstream reader while the others wait on this object. Fetched bytes go into the file
 * after a fixed-size header and into an in-memory window of the latest bytes. When upstream ends,
 * commit appends metadata and writes the final header, which restore reads back later.
 * upstreamPos, complete, upstreamReader, cacheBuffer and sourceCount change only under this
 * object's monitor.
 */
package io.diskcache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import streams.Source;
import streams.Buffer;
import streams.ByteString;
import streams.Timeout;
import text.StringDecoder;
import util.Closeables;

final class DiskBuffer {
    /**
     * Receives the bytes read from the upstream before they are copied out.
     */
    final Buffer upstreamBuffer = new Buffer();
    /**
     * This pipe buffers the last N bytes from the upstream. We maintain this
     * for just faster retrieval and access if feasible.
     */
    final Buffer cacheBuffer = new Buffer();
    /**
     * Caps both a single upstream read and the size of the cached window.
     */
    final long bufferMaxSize;
    static final ByteString MAGIC = ByteString.encodeUtf8(StringDecoder.decode(new byte[]{}, ""));
    static final ByteString EMPTY_HEADER = ByteString.encodeUtf8(StringDecoder.decode(new byte[]{}, ""));
    /**
     * The header is the magic bytes followed by two longs (body size, metadata length); the body
     * byte at upstream position p sits at file offset p + HEADER_SIZE.
     */
    private static final long HEADER_SIZE = 32L;
    private static final int READER_ROLE = 1;
    private static final int FILE_READ_ROLE = 2;

    RandomAccessFile file;
    /**
     * Number of open BufferSources; the file is closed when this drops back to zero.
     */
    int sourceCount;
    Source upstream;
    Thread upstreamReader;
    boolean complete;
    /**
     * Count of upstream bytes fetched and stored so far, which is also the body length and the
     * limit readers may read up to.
     */
    long upstreamPos;
    private final ByteString metadata;

    private DiskBuffer(
        RandomAccessFile file, Source upstream, long upstreamPos,
        ByteString metadata, long bufferMaxSize) {
        this.file = file;
        this.upstream = upstream;
        this.complete = upstream == null;
        this.upstreamPos = upstreamPos;
        this.metadata = metadata;
        this.bufferMaxSize = bufferMaxSize;
    }

    public static DiskBuffer create(
        File file, Source upstream, ByteString metadata, long bufferMaxSize)
        throws IOException {
        RandomAccessFile raf = new RandomAccessFile(
            file, StringDecoder.decode(new byte[]{}, ""));
        DiskBuffer retval = new DiskBuffer(
            raf, upstream, 0, metadata, bufferMaxSize);
        // Truncates any old contents so the new buffer starts from an empty file before its
        // placeholder header is written.
        raf.setLength(0);
        // write empty header.
        retval.writeHeader(EMPTY_HEADER, -1, -1);
        return retval;
    }

    private void writeMetadata(long upstreamPos) throws IOException {
        Buffer metabuffer = new Buffer();
        metabuffer.write(metadata);
        ChannelTransfer intransfer = new ChannelTransfer(file.getChannel());
        // Metadata sits right after the body; with 100 body bytes it starts at offset 132.
        intransfer.transferIn(upstreamPos + HEADER_SIZE, metabuffer, metadata.size());
    }

    public static DiskBuffer restore(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(
            file, StringDecoder.decode(new byte[]{}, ""));
        ChannelTransfer transfer = new ChannelTransfer(raf.getChannel());

        // Restore metadata from header
        Buffer header = new Buffer();
        transfer.transferOut(0, header, HEADER_SIZE);
        // Only a header beginning with MAGIC is accepted, and commit writes that as its last step;
        // on a mismatch the file is closed before the exception is thrown.
        if (!header.readByteString(MAGIC.size()).equals(MAGIC)) {
            raf.close();
            throw new IOException(
                StringDecoder.decode(new byte[]{}, ""));
        }
        long bodySize = header.readLong();
        long metadataLen = header.readLong();
        Buffer metabuffer = new Buffer();
        transfer.transferOut(bodySize + HEADER_SIZE, metabuffer, metadataLen);

        // With no upstream the restored buffer is complete at bodySize, and a bufferMaxSize of 0
        // keeps the cache empty, so every read goes to the file.
        return new DiskBuffer(raf, null, bodySize, metabuffer.readByteString(), 0);
    }

    public ByteString getMetadata() {
        return metadata;
    }

    public Source newSource() {
        synchronized (this) {
            // Once the last source has closed the file, no new source can be made.
            if (file == null) {
                return null;
            }
            // Increment the source count so we know when to close the file.
            sourceCount++;
        }
        return new BufferSource();
    }

    /**
     * Metadata is forced to disk before the MAGIC header is written and forced again, so the
     * header naming the sizes is only stored after the bytes it describes.
     */
    void commit(long upstreamPos) throws IOException {
        // Write metadata to the underlying file.
        writeMetadata(upstreamPos);
        // Flush the writes.
        file.getChannel().force(false);
        // Finalize the header.
        writeHeader(MAGIC, upstreamPos, metadata.size());
        // Flush the writes again.
        file.getChannel().force(false);
        synchronized (this) {
            complete = true;
        }
        Closeables.closeQuietly(upstream);
        upstream = null;
    }

    boolean isClosed() {
        return file == null;
    }

    private void writeHeader(
        ByteString magic, long bodySize, long metadataSize) throws IOException {
        Buffer header = new Buffer();
        header.write(magic);
        header.writeLong(bodySize);
        header.writeLong(metadataSize);
        // The two longs take 16 bytes, so the magic must supply the other 16 to fill exactly
        // HEADER_SIZE.
        if (header.size() != HEADER_SIZE) {
            throw new IllegalArgumentException();
        }
        ChannelTransfer transfer = new ChannelTransfer(file.getChannel());
        transfer.transferIn(0, header, HEADER_SIZE);
    }

    class BufferSource implements Source {
        private final Timeout timeout = new Timeout();
        private ChannelTransfer channel;
        private long readPos;

        BufferSource() {
            this.channel = new ChannelTransfer(file.getChannel());
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }

        @Override
        public long read(
            Buffer sink, long byteCount) throws IOException {
            // close clears channel, so reading a closed source throws.
            if (channel == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, ""));
            }

            long upstreamPosSnapshot;
            int role;
            synchronized (DiskBuffer.this) {
                while (true) {
                    upstreamPosSnapshot = upstreamPos;
                    // Once caught up with everything fetched, the read returns end of stream if
                    // complete, becomes the upstream reader if none is active, and otherwise waits
                    // for that reader and checks again.
                    if (readPos == upstreamPosSnapshot) {
                        if (complete) {
                            return -1;
                        }
                        if (upstreamReader == null) {
                            upstreamReader = Thread.currentThread();
                            role = READER_ROLE;
                            break;
                        }
                        timeout.waitUntilNotified(DiskBuffer.this);
                    } else {
                        // The cache holds the bytes just before upstreamPos: with upstreamPos 100
                        // and 40 cached bytes, cacheStart is 60, so readPos 70 copies up to 30
                        // bytes from cache offset 10, while readPos 50 goes to the file.
                        long cacheStart =
                            upstreamPosSnapshot - cacheBuffer.size();
                        if (readPos < cacheStart) {
                            role = FILE_READ_ROLE;
                        } else {
                            long toRead = Math.min(byteCount, upstreamPosSnapshot - readPos);
                            cacheBuffer.copyTo(sink, readPos - cacheStart, toRead);
                            readPos += toRead;
                            return toRead;
                        }
                        break;
                    }
                }
            }

            // This read runs outside the lock, since bytes below the snapshot are already written
            // to the file before upstreamPos moves past them.
            if (role == FILE_READ_ROLE) {
                // The data is no longer in the cache buffer, so read it from the file.
                long toRead = Math.min(byteCount, upstreamPosSnapshot - readPos);
                channel.transferOut(
                    readPos + HEADER_SIZE, sink, toRead);
                readPos += toRead;
                return toRead;
            }

            try {
                // This source reads from the upstream on behalf of all sources.
                long nrRead =
                    upstream.read(upstreamBuffer, bufferMaxSize);
                if (nrRead == -1) {
                    commit(upstreamPosSnapshot);
                    return -1;
                }
                // The caller gets at most byteCount bytes now; all nrRead bytes still go to the
                // file and cache, and the rest is served from there on a later read.
                long toRead = Math.min(nrRead, byteCount);
                upstreamBuffer.copyTo(sink, 0, toRead);
                readPos += toRead;

                // the newly read data gets appended to the file, we can
                // safely do this without lock as we know how many bytes have
                // already been written.
                channel.transferIn(
                    upstreamPosSnapshot + HEADER_SIZE, upstreamBuffer.buffer(), nrRead);

                // upstreamPos advances only after the bytes are stored, so other readers never see
                // a position whose bytes are missing.
                synchronized (DiskBuffer.this) {
                    // Keep only the most recent bufferMaxSize bytes in memory.
                    cacheBuffer.write(upstreamBuffer, nrRead);
                    if (cacheBuffer.size() > bufferMaxSize) {
                        cacheBuffer.skip(cacheBuffer.size() - bufferMaxSize);
                    }
                    upstreamPos += nrRead;
                }

                return toRead;
            } finally {
                // This runs on every exit, including end of stream and failures, so a waiting
                // source can take over as upstream reader or see complete.
                synchronized (DiskBuffer.this) {
                    // Release the upstream reader and notify waiting readers.
                    upstreamReader = null;
                    DiskBuffer.this.notifyAll();
                }
            }
        }

        @Override
        public void close() throws IOException {
            if (channel == null) {
                return;
            }
            RandomAccessFile toClose = null;
            // Clearing channel first makes a second close return early and later reads throw.
            channel = null;
            synchronized (DiskBuffer.this) {
                sourceCount--;
                // The last open source closes the file, and the close itself happens outside the
                // lock.
                if (sourceCount == 0) {
                    toClose = file;
                    file = null;
                }
            }
            if (toClose != null) {
                Closeables.closeQuietly(toClose);
            }
        }
    }
}
