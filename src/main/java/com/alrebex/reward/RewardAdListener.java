/*
 * Event reporter for one rewarded video ad that also forwards events to an app-supplied
 * RewardVideoListener. Show, close, click and show-failure events first run the base reporting,
 * then reach the listener with the fixed AdInfo. With no listener set, only the base reporting
 * happens. Show and show-failure also track the impression through OfferVideoManager, and the
 * reportClose methods log the close dialog, cancel and confirm events.
 */
package com.alrebex.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.business.VideoEventReporter;

import app.offer.OfferVideoManager;

import ads.AdInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import offer.Impression;

import rewardvideo.RewardVideoListener;

public final class RewardAdListener extends VideoEventReporter {
    @Nullable
    private RewardVideoListener listener;
    @NonNull
    private final AdInfo adInfo;

    public RewardAdListener(@NonNull AdInfo adInfo) {
        super();
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        this.adInfo = adInfo;
    }

    @Override
    public boolean isRewardedVideo() {
        return true;
    }

    @Override
    public void onNearEnd() {
        // Read once into a local so that the null check and the call use the same listener.
        RewardVideoListener listener = this.listener;
        if (listener != null) {
            listener.onNearEnd(adInfo);
        }
    }

    @Override
    public void onClick(@Nullable Impression impression, @NonNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.onClick(impression, callback);
        RewardVideoListener listener = this.listener;
        if (listener != null) {
            listener.onClick(adInfo);
        }
    }

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    public final void setListener(@NonNull RewardVideoListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void reportCloseDialog(@Nullable Impression impression) {
        // Under Kotlin's default-argument convention, mask 4 leaves the third parameter at its
        // default.
        VideoEventReporter.reportEvent$default(this, "rx_rv_close_dialog", impression, null, 4, null);
    }

    public final void reportCloseCancel(@Nullable Impression impression) {
        VideoEventReporter.reportEvent$default(this, "rx_rv_close_cancle", impression, null, 4, null);
    }

    public final void reportCloseConfirm(@Nullable Impression impression) {
        VideoEventReporter.reportEvent$default(this, "rx_rv_close_confirm", impression, null, 4, null);
    }

    @Override
    public void onShow(@Nullable Impression impression) {
        super.onShow(impression);
        RewardVideoListener listener = this.listener;
        if (listener != null) {
            listener.onShow(adInfo);
        }
        // Tracked even when the impression is null, unlike onShowFailed, which tracks only a
        // non-null impression.
        OfferVideoManager.INSTANCE.trackImpression(impression);
    }

    @Override
    public void onClose(@Nullable Impression impression) {
        super.onClose(impression);
        RewardVideoListener listener = this.listener;
        if (listener != null) {
            listener.onClose(adInfo);
        }
    }

    @Override
    public void onShowFailed(@Nullable Impression impression, @NonNull PlayerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onShowFailed(impression, error);
        RewardVideoListener listener = this.listener;
        if (listener != null) {
            listener.onShowFailed(adInfo, error);
        }
        if (impression != null) {
            OfferVideoManager.INSTANCE.trackImpression(impression);
        }
    }
}
