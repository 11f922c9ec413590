// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.ProgressiveDownloadHelper; a plain file needs no preparation.
package com.alrebex.playercommon.exoplayer2.offline;

import android.net.Uri;

import java.util.List;

public final class ProgressiveDownloadHelper extends DownloadHelper {
    private final Uri uri;

    public ProgressiveDownloadHelper(Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void prepareInternal() {
    }

    @Override
    public DownloadAction getDownloadAction(byte[] data, List<?> trackKeys) {
        return new ProgressiveDownloadAction(uri, false, data, null);
    }
}
