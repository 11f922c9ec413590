// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): DefaultHttpDataSourceFactory with a plain HttpURLConnection source.
package com.alrebex.playercommon.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new HttpSource(userAgent);
    }

    static final class HttpSource implements DataSource {
        private final String userAgent;
        private HttpURLConnection connection;
        private InputStream stream;
        private Uri uri;

        HttpSource(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestProperty("User-Agent", userAgent);
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length == -1 ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1)));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new IOException("Response code: " + code);
            }
            stream = connection.getInputStream();
            if (code == 200 && dataSpec.position != 0) {
                stream.skip(dataSpec.position);
            }
            long contentLength = connection.getContentLengthLong();
            return contentLength < 0 ? -1 : (code == 200 ? contentLength - dataSpec.position : contentLength);
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return readLength == 0 ? 0 : stream.read(buffer, offset, readLength);
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            try {
                if (stream != null) {
                    stream.close();
                }
            } finally {
                stream = null;
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }
}
