// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.DataSpec, a region of data to read.
package com.alrebex.playercommon.exoplayer2.upstream;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;
    public final long absoluteStreamPosition;
    public final long position;
    // -1 when unbounded.
    public final long length;
    public final String key;

    public DataSpec(Uri uri) {
        this(uri, 0, 0, -1, null);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, String key) {
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
    }

    public DataSpec subrange(long offset) {
        return new DataSpec(uri, absoluteStreamPosition + offset, position + offset,
                length == -1 ? -1 : length - offset, key);
    }
}
