// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): DefaultDataSourceFactory; local files are read directly, other URIs through the wrapped factory.
package com.alrebex.playercommon.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultSource(baseDataSourceFactory.createDataSource());
    }

    static final class DefaultSource implements DataSource {
        private final DataSource base;
        private DataSource current;

        DefaultSource(DataSource base) {
            this.base = base;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            String scheme = dataSpec.uri.getScheme();
            current = scheme == null || "file".equals(scheme) ? new FileSource() : base;
            return current.open(dataSpec);
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return current.read(buffer, offset, readLength);
        }

        @Override
        public Uri getUri() {
            return current == null ? null : current.getUri();
        }

        @Override
        public void close() throws IOException {
            if (current != null) {
                try {
                    current.close();
                } finally {
                    current = null;
                }
            }
        }
    }

    static final class FileSource implements DataSource {
        private RandomAccessFile file;
        private Uri uri;

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.position);
            return dataSpec.length == -1 ? file.length() - dataSpec.position : dataSpec.length;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return file.read(buffer, offset, readLength);
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            if (file != null) {
                file.close();
                file = null;
            }
        }
    }
}
