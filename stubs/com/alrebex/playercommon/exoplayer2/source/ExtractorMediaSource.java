// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): source.ExtractorMediaSource (obfuscated as ExtractorMediaSource), the media at one URI; c_2
// is its Factory.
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

    public static final class c_2 {
        private final DataSource.Factory dataSourceFactory;

        public c_2(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(dataSourceFactory, uri);
        }
    }
}
