package impl;

import android.content.Context;

import com.alrebex.bridge.AdBridge;
import com.alrebex.bridge.RewardVideoEventListener;

import api.RewardedVideoAd;
import api.RewardedVideoListener;
import text.StringDecoder;

/**
 * An in-house rewarded video (loaded and shown through {@link AdBridge}) with a per-day limit and a loop count.
 */
public class RewardedVideoAdImpl implements RewardedVideoAd, RewardVideoEventListener {
    private final String pid;
    private final ShowLimit limit;
    private RewardedVideoListener listener;
    private String placement = "";

    public RewardedVideoAdImpl(Context context, String pid) {
        this.pid = pid;
        this.limit = new ShowLimit(context, pid);
    }

    public void setLimitCount(int count) {
        limit.setLimitCount(count);
    }

    public void setLoopCount(int count) {
        limit.setLoopCount(count);
    }

    @Override
    public boolean isReady() {
        return AdBridge.isRewardVideoReady(pid);
    }

    @Override
    public boolean canShow() {
        return isReady() && !isLimited() && !isLoopFinished();
    }

    @Override
    public boolean isLoopFinished() {
        return limit.isLoopFinished();
    }

    @Override
    public boolean isLimited() {
        return limit.isLimited();
    }

    @Override
    public void resetLoopCount() {
        limit.resetLoopCount();
    }

    @Override
    public void load() {
        AdBridge.addRewardVideoListener(pid, this);
        AdBridge.loadRewardVideo(pid);
    }

    @Override
    public void showVideo(String placement) {
        this.placement = placement;
        limit.recordShow();
        AdBridge.addRewardVideoListener(pid, this);
        AdBridge.showRewardVideo(pid);
    }

    @Override
    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public String getNetwork() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getPlacementId() {
        return placement;
    }

    @Override
    public void onLoadSuccess(String placementId) {
        if (listener != null) listener.onAdLoaded(this);
    }

    @Override
    public void onLoadFailure(String placementId, String error) {
        if (listener != null) listener.onAdFailed(this);
    }

    @Override
    public void onAdShow(String placementId) {
        if (listener != null) listener.onAdShow(this);
    }

    @Override
    public void onReward(String placementId) {
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void onAdClick(String placementId) {
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdClose(String placementId) {
        if (listener != null) listener.onAdClosed(this);
        load();
    }

    @Override
    public void onAdShowFailed(String placementId, String errorMsg) {
        load();
    }
}
