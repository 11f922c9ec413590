// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): source.ExtractorMediaSource, the media at one URI.
package com.alrebex.playercommon.exoplayer2.source;

import android.net.Uri;

import com.alrebex.playercommon.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    private final DataSource.Factory dataSourceFactory;
    private final Uri uri;

    ExtractorMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public DataSource createDataSource() {
        return dataSourceFactory.createDataSource();
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(dataSourceFactory, uri);
        }
    }
}
