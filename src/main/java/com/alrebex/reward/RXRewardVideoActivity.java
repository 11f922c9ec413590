package com.alrebex.reward;

import android.app.AlertDialog;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.ui.BaseVideoActivity;

import app.offer.OfferVideoManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import offer.AdUnitConfig;
import offer.Impression;
import offer.OfferRewardVideo;

/**
 * Plays the reward video of the unit in the "unit_id" extra. The reward is earned near the end
 * (RewardAdListener.onNearEnd); closing before the video has ended asks for confirmation first.
 */
public final class RXRewardVideoActivity extends BaseVideoActivity {
    private RewardVideoController controller;
    private final Lazy<AdUnitConfig> settingLazy = LazyKt.lazy(new AdSourceFactory(this));

    static String getUnitId(RXRewardVideoActivity activity) {
        return activity.getAdUnitId();
    }

    static RewardVideoController getController(RXRewardVideoActivity activity) {
        return activity.controller;
    }

    static Impression getImpression(RXRewardVideoActivity activity) {
        return activity.getCurrentOffer();
    }

    static void onCloseConfirmed(RXRewardVideoActivity activity) {
        activity.close();
    }

    // The dialog is gone and the video plays on.
    static void onCloseCancelled(RXRewardVideoActivity activity) {
    }

    @Override
    public RewardAdListener getPlayerCallback() {
        return controller != null ? controller.getCallback() : null;
    }

    @Override
    public Impression loadOffer() {
        OfferRewardVideo video = OfferVideoManager.INSTANCE.getVideo(getAdUnitId());
        if (video != null) {
            controller = RewardControllerRegistry.INSTANCE.getController(video.getUnitId());
        }
        return video;
    }

    @Override
    public AdUnitConfig provideSetting() {
        return settingLazy.getValue();
    }

    // Reward ads are always videos, drawn by the base activity.
    @Override
    public void initView() {
    }

    @Override
    public void onShowError() {
        RewardAdListener listener = getPlayerCallback();
        if (listener != null) {
            listener.onShowFailed(null, PlayerError.Companion.showFailed());
        }
        finish();
    }

    @Override
    public void onCloseClick() {
        if (getProgress() >= 100) {
            close();
            return;
        }
        RewardAdListener listener = getPlayerCallback();
        if (listener != null) {
            listener.reportCloseDialog(getCurrentOffer());
        }
        new AlertDialog.Builder(this)
                .setMessage("Close the video and lose the reward?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new RewardDismissAction(this).invoke())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> new RewardReadyAction(this).invoke())
                .setCancelable(false)
                .show();
    }

    private void close() {
        RewardAdListener listener = getPlayerCallback();
        if (listener != null) {
            listener.onClose(getCurrentOffer());
        }
        finish();
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
