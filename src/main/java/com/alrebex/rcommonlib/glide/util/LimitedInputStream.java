/*
 * Caps how many bytes can be read or skipped from the wrapped stream after mark(). mark(n) sets a
 * budget of n bytes that read, skip and available draw from, and reset() removes it again; until
 * the first mark the stream passes everything through unchanged. clampToLimit shrinks each request
 * to the remaining budget, and consumeLimit subtracts what was actually moved. For example, after
 * mark(10), a read asking for 64 bytes asks the wrapped stream for only 10, and once those 10
 * arrive, further reads return -1.
 */
package com.alrebex.rcommonlib.glide.util;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE is the sentinel for "no budget active"; each method checks for it before
     * applying the cap.
     */
    private static final int UNSET_MARK = -2147483648;
    private static final int NO_LIMIT = -1;
    private int remainingLimit = UNSET_MARK;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    private long clampToLimit(long byteCount) {
        if (this.remainingLimit == 0) {
            // A spent budget yields -1, which read turns into end of stream and skip turns into
            // zero bytes skipped.
            return -1L;
        } else {
            return this.remainingLimit != UNSET_MARK && byteCount > this.remainingLimit?this.remainingLimit:byteCount;
        }
    }

    private void consumeLimit(long bytesRead) {
        // A count of -1 is left out, so hitting the end of a bulk read does not lower the budget.
        if (this.remainingLimit != UNSET_MARK && bytesRead != -1L) {
            this.remainingLimit = (int)(this.remainingLimit - bytesRead);
        }

    }

    public int available() throws IOException {
        return this.remainingLimit == UNSET_MARK?super.available():Math.min(this.remainingLimit, super.available());
    }

    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remainingLimit = readLimit;
    }

    public int read() throws IOException {
        if (this.clampToLimit(1L) == -1L) {
            return -1;
        } else {
            int read = super.read();
            this.consumeLimit(1L);
            return read;
        }
    }

    public synchronized void reset() throws IOException {
        super.reset();
        // Drops the budget so that the bytes replayed after reset are not capped.
        this.remainingLimit = UNSET_MARK;
    }

    public long skip(long byteCount) throws IOException {
        byteCount = this.clampToLimit(byteCount);
        if (byteCount == -1L) {
            return 0L;
        } else {
            long skipped = super.skip(byteCount);
            this.consumeLimit(skipped);
            return skipped;
        }
    }

    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int clampedByteCount = (int)this.clampToLimit(byteCount);
        if (clampedByteCount == -1) {
            return -1;
        } else {
            byteCount = super.read(buffer, byteOffset, clampedByteCount);
            this.consumeLimit(byteCount);
            return byteCount;
        }
    }
}
