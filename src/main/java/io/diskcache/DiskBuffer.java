package io.diskcache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import streams.DataSource;
import streams.FeatureFlags;
import streams.ImmutableBytes;
import streams.WaitTimeout;
import text.StringDecoder;
import util.Closeables;

final class DiskBuffer {
    /**
     * Receives the bytes read from the upstream before they are copied out.
     */
    final FeatureFlags upstreamBuffer = new FeatureFlags();
    /**
     * This pipe buffers the last N bytes from the upstream. We maintain this
     * for just faster retrieval and access if feasible.
     */
    final FeatureFlags cacheBuffer = new FeatureFlags();
    final long bufferMaxSize;
    static final ImmutableBytes MAGIC = ImmutableBytes.of(StringDecoder.decode(new byte[]{}, ""));
    static final ImmutableBytes EMPTY_HEADER = ImmutableBytes.of(StringDecoder.decode(new byte[]{}, ""));
    private static final long HEADER_SIZE = 32L;
    private static final int READER_ROLE = 1;
    private static final int FILE_READ_ROLE = 2;

    RandomAccessFile file;
    int sourceCount;
    DataSource upstream;
    Thread upstreamReader;
    boolean complete;
    long upstreamPos;
    private final ImmutableBytes metadata;

    private DiskBuffer(
        RandomAccessFile file, DataSource upstream, long upstreamPos,
        ImmutableBytes metadata, long bufferMaxSize) {
        this.file = file;
        this.upstream = upstream;
        this.complete = upstream == null;
        this.upstreamPos = upstreamPos;
        this.metadata = metadata;
        this.bufferMaxSize = bufferMaxSize;
    }

    public static DiskBuffer create(
        File file, DataSource upstream, ImmutableBytes metadata, long bufferMaxSize)
        throws IOException {
        RandomAccessFile raf = new RandomAccessFile(
            file, StringDecoder.decode(new byte[]{}, ""));
        DiskBuffer retval = new DiskBuffer(
            raf, upstream, 0, metadata, bufferMaxSize);
        raf.setLength(0);
        // write empty header.
        retval.writeHeader(EMPTY_HEADER, -1, -1);
        return retval;
    }

    private void writeMetadata(long upstreamPos) throws IOException {
        FeatureFlags metabuffer = new FeatureFlags();
        metabuffer.writeBytes(metadata);
        ChannelTransfer intransfer = new ChannelTransfer(file.getChannel());
        intransfer.transferIn(upstreamPos + HEADER_SIZE, metabuffer, metadata.size());
    }

    public static DiskBuffer restore(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(
            file, StringDecoder.decode(new byte[]{}, ""));
        ChannelTransfer transfer = new ChannelTransfer(raf.getChannel());

        // Restore metadata from header
        FeatureFlags header = new FeatureFlags();
        transfer.transferOut(0, header, HEADER_SIZE);
        if (!header.readBytes(MAGIC.size()).equals(MAGIC)) {
            raf.close();
            throw new IOException(
                StringDecoder.decode(new byte[]{}, ""));
        }
        long bodySize = header.readLong();
        long metadataLen = header.readLong();
        FeatureFlags metabuffer = new FeatureFlags();
        transfer.transferOut(bodySize + HEADER_SIZE, metabuffer, metadataLen);

        return new DiskBuffer(raf, null, bodySize, metabuffer.readAllBytes(), 0);
    }

    public ImmutableBytes getMetadata() {
        return metadata;
    }

    public DataSource newSource() {
        synchronized (this) {
            if (file == null) {
                return null;
            }
            // Increment the source count so we know when to close the file.
            sourceCount++;
        }
        return new BufferSource();
    }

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
        ImmutableBytes magic, long bodySize, long metadataSize) throws IOException {
        FeatureFlags header = new FeatureFlags();
        header.writeBytes(magic);
        header.writeLong(bodySize);
        header.writeLong(metadataSize);
        if (header.size() != HEADER_SIZE) {
            throw new IllegalArgumentException();
        }
        ChannelTransfer transfer = new ChannelTransfer(file.getChannel());
        transfer.transferIn(0, header, HEADER_SIZE);
    }

    class BufferSource implements DataSource {
        private final WaitTimeout timeout = new WaitTimeout();
        private ChannelTransfer channel;
        private long readPos;

        BufferSource() {
            this.channel = new ChannelTransfer(file.getChannel());
        }

        @Override
        public WaitTimeout timeout() {
            return timeout;
        }

        @Override
        public long read(
            FeatureFlags sink, long byteCount) throws IOException {
            if (channel == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, ""));
            }

            long upstreamPosSnapshot;
            int role;
            synchronized (DiskBuffer.this) {
                while (true) {
                    upstreamPosSnapshot = upstreamPos;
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
                long toRead = Math.min(nrRead, byteCount);
                upstreamBuffer.copyTo(sink, 0, toRead);
                readPos += toRead;

                // the newly read data gets appended to the file, we can
                // safely do this without lock as we know how many bytes have
                // already been written.
                channel.transferIn(
                    upstreamPosSnapshot + HEADER_SIZE, upstreamBuffer.buffer(), nrRead);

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
            channel = null;
            synchronized (DiskBuffer.this) {
                sourceCount--;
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
