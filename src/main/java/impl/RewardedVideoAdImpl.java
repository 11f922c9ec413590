package impl;

import android.content.Context;

import com.alrebex.PlayerError;
import com.alrebex.reward.RewardAdLoader;
import com.alrebex.reward.RewardVideoController;

import adload.AdLoadCallbacks;
import ads.AdInfo;
import api.RewardedVideoAd;
import api.RewardedVideoListener;
import rewardvideo.RewardVideoEventCallback;
import text.StringDecoder;

/**
 * An in-house rewarded video (loaded by the SDK's reward video loader) with a per-day limit and a loop count.
 */
public class RewardedVideoAdImpl implements RewardedVideoAd, AdLoadCallbacks.LoadListener, RewardVideoEventCallback {
    private final String pid;
    private final ShowLimit limit;
    private RewardedVideoListener listener;
    private RewardVideoController loadedAd;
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
        return loadedAd != null && loadedAd.isReady();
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
        new RewardAdLoader().load(pid, 0.0, this);
    }

    @Override
    public void showVideo(String placement) {
        if (!isReady()) {
            return;
        }
        this.placement = placement;
        limit.recordShow();
        loadedAd.setEventListener(this);
        loadedAd.show();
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
    public void onLoaded(AdInfo adInfo, RewardVideoController controller) {
        loadedAd = controller;
        if (listener != null) listener.onAdLoaded(this);
    }

    @Override
    public void onError(AdInfo adInfo, PlayerError error) {
        if (listener != null) listener.onAdFailed(this);
    }

    @Override
    public void onShow(AdInfo adInfo) {
        if (listener != null) listener.onAdShow(this);
    }

    @Override
    public void onShowFailed(AdInfo adInfo, PlayerError error) {
        load();
    }

    @Override
    public void onClick(AdInfo adInfo) {
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onClose(AdInfo adInfo) {
        if (listener != null) listener.onAdClosed(this);
        load();
    }

    @Override
    public void onReward(AdInfo adInfo) {
        if (listener != null) listener.onAdRewarded(this);
    }
}
