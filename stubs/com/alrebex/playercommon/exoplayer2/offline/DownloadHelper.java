// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.DownloadHelper; prepare answers on the caller's looper.
package com.alrebex.playercommon.exoplayer2.offline;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public abstract class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public final void prepare(final Callback callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        new Thread("DownloadHelper") {
            @Override
            public void run() {
                try {
                    prepareInternal();
                    handler.post(() -> callback.onPrepared(DownloadHelper.this));
                } catch (final IOException e) {
                    handler.post(() -> callback.onPrepareError(DownloadHelper.this, e));
                }
            }
        }.start();
    }

    protected abstract void prepareInternal() throws IOException;

    public abstract DownloadAction getDownloadAction(byte[] data, List<?> trackKeys);
}
