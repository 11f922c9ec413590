/*
 * Runnable whose run does nothing; the activity it receives is only stored.
 */
package com.dravorio.merge.firing;

class NoOpTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    NoOpTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {

    }
}
