/*
 * Fades out the shared LoadingOverlay without recording an event, unlike HideLoadingTask.
 */
package com.dravorio.merge.firing;

class HideOverlayTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    HideOverlayTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        LoadingOverlay.getInstance().hide();
    }
}
