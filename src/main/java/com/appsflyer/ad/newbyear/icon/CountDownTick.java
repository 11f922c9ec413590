/*
 * Drives the reward countdown of an H5PageView. Each tick fills the progress bar with elapsed
 * milliseconds; finishing fills the bar, marks the reward as granted and notifies the page.
 */
package com.appsflyer.ad.newbyear.icon;

import android.os.CountDownTimer;

import strings.StringDecoder;

class CountDownTick extends CountDownTimer {
    final H5PageView host;

    CountDownTick(H5PageView host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed is total minus remaining. For example, startTime 15 with 12000 ms left gives
        // 3000, on a bar whose max is 15000.
        int process = (int) (host.adData.startTime * 1000L - millisUntilFinished);
        if (host.progressBar != null) {
            host.progressBar.setProgress(process);
        }
    }

    @Override
    public void onFinish() {
        if (host.countdownText != null) {
            host.countdownText.setText(StringDecoder.decode(new byte[]{}, ""));
        }
        if (host.progressBar != null) {
            host.progressBar.setProgress(host.progressBar.getMax());
        }
        // Set before onReward so that RewardClickListener already accepts clicks by the time
        // listeners react.
        host.rewardGranted = true;
        host.onReward();
    }
}
