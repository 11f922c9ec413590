/*
 * Runnable that records an event through EventTracker for the activity and then fades out the
 * shared LoadingOverlay, in that order.
 */
package com.dravorio.merge.firing;

import util.EventTracker;

import codec.StringDecoder;

class HideLoadingTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    HideLoadingTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        EventTracker.trackEvent(unityActivity, StringDecoder.decode(new byte[]{}, ""));
        // hide does nothing unless an overlay view exists and is still attached.
        LoadingOverlay.getInstance().hide();
    }
}
