package com.dravorio.merge.firing;

import app.util5.VibratorUtils;

class DelayedTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final long milliseconds;
    final int option;

    DelayedTask(UnityPlayerActivity activity, long milliseconds, int option) {
        unityActivity = activity;
        this.milliseconds = milliseconds;
        this.option = option;
    }

    @Override
    public void run() {
        VibratorUtils.vibrate(unityActivity, milliseconds, option);
    }
}
