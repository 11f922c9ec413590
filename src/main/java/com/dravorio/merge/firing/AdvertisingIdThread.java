/*
 * Background thread that looks up the device's advertising id through Google Play services and
 * saves it when it is non-empty. It then marks the lookup as finished and reports whether it
 * succeeded.
 */
package com.dravorio.merge.firing;

import app.util5.AnalyticsEvents;
import util.EventTracker;
import app.util5.AppUtils;

import codec.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertisingIdThread extends Thread {
    final App app;

    AdvertisingIdThread(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        boolean success = false;
        // Any exception from the lookup is swallowed, so the steps after the catch run on success
        // and on failure alike.
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app);
            String idfa = adInfo.getId();
            if (!TextUtils.isEmpty(idfa)) {
                AppUtils.saveString(app, StringDecoder.decode(new byte[]{}, ""), idfa);
                success = true;
            }
            Log.d(StringDecoder.decode(new byte[]{}, ""), idfa);
        } catch (Exception e) {
        }
        // The flag is set even on failure, so IdfaRetryTask, which polls it, stops waiting either
        // way.
        App.isfetchedIDFA = true;
        // The event value is the text form of success, either "true" or "false".
        EventTracker.onEvent(App.instance, AnalyticsEvents.launcherKey, "" + success);
    }
}
