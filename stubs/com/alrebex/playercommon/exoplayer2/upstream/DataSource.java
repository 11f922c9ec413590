// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.DataSource.
package com.alrebex.playercommon.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    // Returns the number of bytes that can be read, or -1 if unknown.
    long open(DataSpec dataSpec) throws IOException;

    // Returns the number of bytes read, or -1 at the end of the data.
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
