// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): CacheDataSourceFactory; reads come from the cache when the content is complete, otherwise from the
// upstream, and a read from the start is written through into the cache.
package com.alrebex.playercommon.exoplayer2.upstream.cache;

import android.net.Uri;

import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new CacheDataSource(cache, upstreamFactory.createDataSource());
    }

    public static final class CacheDataSource implements DataSource {
        private final Cache cache;
        private final DataSource upstream;
        private RandomAccessFile cachedFile;
        private FileOutputStream output;
        private boolean upstreamOpen;
        private String key;
        private Uri uri;
        private long expectedLength;
        private long written;

        public CacheDataSource(Cache cache, DataSource upstream) {
            this.cache = cache;
            this.upstream = upstream;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            key = dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
            if (cache.isComplete(key)) {
                cachedFile = new RandomAccessFile(cache.getFile(key), "r");
                cachedFile.seek(dataSpec.position);
                long available = cachedFile.length() - dataSpec.position;
                return dataSpec.length == -1 ? available : Math.min(available, dataSpec.length);
            }
            expectedLength = upstream.open(dataSpec);
            upstreamOpen = true;
            if (dataSpec.position == 0) {
                output = new FileOutputStream(cache.startWrite(key));
                written = 0;
            }
            return expectedLength;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (cachedFile != null) {
                return cachedFile.read(buffer, offset, readLength);
            }
            int read = upstream.read(buffer, offset, readLength);
            if (output != null) {
                if (read > 0) {
                    output.write(buffer, offset, read);
                    output.flush();
                    written += read;
                    cache.commit(key, written, false);
                } else if (read == -1) {
                    cache.commit(key, written, expectedLength == -1 || written == expectedLength);
                    output.close();
                    output = null;
                }
            }
            return read;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            try {
                if (cachedFile != null) {
                    cachedFile.close();
                }
                if (output != null) {
                    output.close();
                }
                if (upstreamOpen) {
                    upstream.close();
                }
            } finally {
                cachedFile = null;
                output = null;
                upstreamOpen = false;
            }
        }
    }
}
