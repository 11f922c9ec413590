/*
 * Runnable that performs one polling step while launch waits: it continues the launch once the
 * advertising id lookup has finished, and otherwise posts the activity's runnable again.
 */
package com.dravorio.merge.firing;

class IdfaRetryTask implements Runnable {
    final AppActivity appActivity;

    IdfaRetryTask(AppActivity activity) {
        appActivity = activity;
    }

    @Override
    public void run() {
        // Polls every 200 ms for the advertising ID, giving up after 10 attempts
        if (App.isfetchedIDFA) {
            appActivity.continueLaunch();
        } else {
            appActivity.retryCount++;
            // retryCount goes up before this check, so the tenth miss continues the launch. That
            // comes after nine reposts of 200 ms, about 1.8 s after the first check.
            if (appActivity.retryCount >= 10) {
                appActivity.continueLaunch();
            } else {
                appActivity.handler.postDelayed(appActivity.runnable, 200);
            }
        }
    }
}
