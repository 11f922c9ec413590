// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.DataSpec under its obfuscated name j_2.
package com.alrebex.playercommon.exoplayer2.upstream;

import android.net.Uri;

public class j_2 extends DataSpec {
    public j_2(Uri uri, long absoluteStreamPosition, long position, long length, String key) {
        super(uri, absoluteStreamPosition, position, length, key);
    }
}
