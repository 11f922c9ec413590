// Stand-in for the shared part of AppLovin MAX's full-screen and view ads: a load answers "loaded"
// (or "failed" when the system property applovin.stub.nofill is "true"); a show of a loaded ad reports
// displayed, the reward for rewarded ads, then hidden. No revenue is reported.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class StandInAd implements MaxAd {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    final String adUnitId;
    MaxAdListener listener;
    boolean ready;
    String placement;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void load() {
        HANDLER.post(() -> {
            if (Boolean.parseBoolean(System.getProperty("applovin.stub.nofill"))) {
                ready = false;
                if (listener != null) listener.onAdLoadFailed(adUnitId, new StandInError(204, "No fill"));
            } else {
                ready = true;
                if (listener != null) listener.onAdLoaded(this);
            }
        });
    }

    void show(String placement) {
        this.placement = placement;
        HANDLER.post(() -> {
            if (!ready) {
                if (listener != null) listener.onAdDisplayFailed(this, new StandInError(-23, "Ad not ready"));
                return;
            }
            ready = false;
            if (listener == null) return;
            listener.onAdDisplayed(this);
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
                rewarded.onRewardedVideoStarted(this);
                rewarded.onRewardedVideoCompleted(this);
                rewarded.onUserRewarded(this, new StandInReward());
            }
            listener.onAdHidden(this);
        });
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public String getNetworkPlacement() {
        return placement == null ? "" : placement;
    }

    static final class StandInError implements MaxError {
        final int code;
        final String message;

        StandInError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getAdLoadFailureInfo() {
            return message;
        }
    }

    static final class StandInReward implements MaxReward {
    }
}
