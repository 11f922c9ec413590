/*
 * Handles the outcome of an install referrer connection for InstallReferrerManager. On a
 * successful setup it reads the referrer details and passes a non-empty referrer with a positive
 * install or click timestamp to storeReferrer, then always ends the connection. On disconnect it
 * ends the client and reconnects, either right away through init or later through a runnable
 * posted on the manager's shared handler, counting attempts in the shared retryCount.
 */
package com.dravorio.merge.firing;

import decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ReferrerStateListener implements InstallReferrerStateListener {
    final Context context;
    final InstallReferrerManager manager;

    ReferrerStateListener(InstallReferrerManager installReferrerManager, Context context) {
        this.manager = installReferrerManager;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }
        // Reconnect right away for the first 100 attempts, then every 3 minutes until 120 attempts
        if (InstallReferrerManager.referrerReceived || InstallReferrerManager.retryCount >= 100) {
            InstallReferrerManager.retryCount++;
            if (InstallReferrerManager.retryCount < 120) {
                // The runnable is created once and reused, so removeCallbacks later cancels the
                // same instance that was posted.
                if (this.manager.runnable == null) {
                    this.manager.runnable = new ReferrerRetryRunnable(this);
                }
                InstallReferrerManager.handler.postDelayed(this.manager.runnable, 180000);
                return;
            } else if (this.manager.runnable != null) {
                InstallReferrerManager.handler.removeCallbacks(this.manager.runnable);
                this.manager.runnable = null;
                return;
            } else {
                return;
            }
        }
        InstallReferrerManager.retryCount = InstallReferrerManager.retryCount + 1;
        this.manager.init(this.context.getApplicationContext());
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerResponse.OK:
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                try {
                    ReferrerDetails response = this.manager.referrerClient.getInstallReferrer();
                    // A referrer is only accepted when Play reports a positive install-begin or
                    // click timestamp; otherwise nothing is stored and referrerReceived stays
                    // false.
                    if (response.getInstallBeginTimestampSeconds() > 0 || response.getReferrerClickTimestampSeconds() > 0) {
                        String result = response.getInstallReferrer();
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + result);
                        if (!TextUtils.isEmpty(result)) {
                            this.manager.storeReferrer(this.context.getApplicationContext(), result);
                            // Set only after storeReferrer returns, so an exception thrown while
                            // storing leaves the flag false.
                            InstallReferrerManager.referrerReceived = true;
                            break;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    break;
                }
                break;
            case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                break;
            case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                break;
        }
        // Runs for every response code, including ones not listed in the switch, so each setup
        // attempt closes its connection.
        if (this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }
    }
}
