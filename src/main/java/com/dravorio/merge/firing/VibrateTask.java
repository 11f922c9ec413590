/*
 * Runnable that vibrates the device through VibratorUtils, using the activity as context along
 * with the stored duration in milliseconds and the repeat value; neither value is checked here.
 */
package com.dravorio.merge.firing;

import app.util5.VibratorUtils;

class VibrateTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final long milliseconds;
    final int repeat;

    VibrateTask(UnityPlayerActivity activity, long milliseconds, int repeat) {
        unityActivity = activity;
        this.milliseconds = milliseconds;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        VibratorUtils.vibrate(unityActivity, milliseconds, repeat);
    }
}
