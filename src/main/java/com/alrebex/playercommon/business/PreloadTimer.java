/*
 * Decides the outcome of one uri's preload by polling the helpers map shared with its
 * VideoPreloader. Each tick looks up the helper for the uri and asks whether its download task has
 * reached minPercent; if so, it removes the helper, reports true and cancels itself. When time
 * runs out, it removes the helper and makes one last check, reporting false with "timeout" if the
 * percent was not reached or no helper was left.
 */
package com.alrebex.playercommon.business;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.util4.Logger2;

// Gives a preload 20 seconds, checking the download progress every 500 ms.
public final class PreloadTimer extends CountDownTimer {
    final Context context;
    final int minPercent;
    final Function2<Boolean, String, Unit> callback;
    final Uri uri;
    final VideoPreloader preloader;

    PreloadTimer(VideoPreloader localVideoPreloader, Uri uri, Context context, int minPercent, Function2<? super Boolean, ? super String, Unit> callback) {
        // With 20000 ms in total and a 500 ms interval there are about 40 ticks before onFinish.
        super(20000L, 500L);
        this.preloader = localVideoPreloader;
        this.uri = uri;
        this.context = context;
        this.minPercent = minPercent;
        this.callback = (Function2<Boolean, String, Unit>) callback;
    }

    @Override
    public void onFinish() {
        // Removing the helper stops VideoPreloader's listener from also reporting for this uri.
        VideoPreloader.PreloadHelper helper = (VideoPreloader.PreloadHelper) VideoPreloader.getHelpers(this.preloader).remove(this.uri);
        Unit unit = null;
        if (helper != null) {
            boolean reached = VideoPreloader.checkPercentReached(this.preloader, this.context, helper.getTaskId(), this.minPercent);
            this.callback.invoke(Boolean.valueOf(reached), reached ? "" : "timeout");
            unit = Unit.INSTANCE;
        }
        // No helper means it was already removed or never registered, so a timeout failure is
        // still reported.
        if (unit == null) {
            this.callback.invoke(Boolean.FALSE, "timeout");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger2.debug$default(Logger2.INSTANCE, "timer on tick", null, 2, null);
        VideoPreloader.PreloadHelper helper = (VideoPreloader.PreloadHelper) VideoPreloader.getHelpers(this.preloader).get(this.uri);
        // Until the download manager has reported the task as queued or started, the helper's task
        // id is -1 and the check returns false.
        if (helper != null && VideoPreloader.checkPercentReached(this.preloader, this.context, helper.getTaskId(), this.minPercent)) {
            VideoPreloader.getHelpers(this.preloader).remove(this.uri);
            this.callback.invoke(Boolean.TRUE, "");
            cancel();
        }
    }
}
