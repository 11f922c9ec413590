/*
 * Turns splash ad events into calls on the splash listener held by the hosting splash activity.
 * The listener is read through the activity's static accessor on every event, so a listener set
 * during onCreate is seen. A successful show is forwarded as a hide callback and a click as a
 * click. A show failure or a dismissal is forwarded with the unit id and then finishes the
 * activity, ending the splash screen. The listener side is skipped when no listener was registered
 * for the unit.
 */
package com.alrebex.bridge;

import androidx.annotation.NonNull;

import app.util4.Logger2;

import com.alrebex.PlayerError;

import ads.AdInfo;

import splash.SplashEventListener;

public final class BridgeSplashAdCallback implements SplashEventListener {
    /**
     * The owning activity. This callback is created by that activity's field initializer, so it
     * exists before onCreate runs.
     */
    final RXSplashBridgeActivity activity;

    BridgeSplashAdCallback(RXSplashBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowSuccess(@NonNull AdInfo adInfo) {
        // Throws if the ad info is null despite the annotation, before any logging or listener
        // call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash onShowSuccess", null, 2, null);
        FlowIconListener splashListener;
        splashListener = RXSplashBridgeActivity.accessSplashListener(this.activity);
        if (splashListener != null) {
            splashListener.onHide(adInfo.getAdUnitId());
        }
    }

    @Override
    public void onAdClicked(@NonNull AdInfo adInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash onClick", null, 2, null);
        FlowIconListener splashListener;
        splashListener = RXSplashBridgeActivity.accessSplashListener(this.activity);
        if (splashListener != null) {
            splashListener.onClick(adInfo.getAdUnitId());
        }
    }

    @Override
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash onShowFailure==>" + error, null, 2, null);
        FlowIconListener splashListener;
        splashListener = RXSplashBridgeActivity.accessSplashListener(this.activity);
        if (splashListener != null) {
            splashListener.onShowFailed(
                    adInfo.getAdUnitId(), error.getMsg());
        }
        // Finishing after notifying lets the listener react first; without this call the splash
        // activity would stay open after a failed show.
        this.activity.finish();
    }

    @Override
    public void onAdDismissed(@NonNull AdInfo adInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash onDismiss", null, 2, null);
        FlowIconListener splashListener;
        splashListener = RXSplashBridgeActivity.accessSplashListener(this.activity);
        if (splashListener != null) {
            splashListener.onDismiss(adInfo.getAdUnitId());
        }
        // Dismissal ends the ad, so the host activity is closed here, after the listener is told.
        this.activity.finish();
    }
}
