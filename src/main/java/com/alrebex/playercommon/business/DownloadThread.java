package com.alrebex.playercommon.business;

import android.os.HandlerThread;

public final class DownloadThread extends HandlerThread {
    final PreloadTimer timer;

    DownloadThread(PreloadTimer timer) {
        super("AcmeDownload");
        this.timer = timer;
    }

    // Starts the preload timer once this thread's looper is ready.
    @Override
    protected void onLooperPrepared() {
        // The timer is started here so that it is created on this thread, whose looper then
        // delivers its ticks.
        super.onLooperPrepared();
        this.timer.start();
    }
}
