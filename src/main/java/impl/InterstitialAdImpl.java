package impl;

import android.content.Context;

import com.alrebex.bridge.AdBridge;
import com.alrebex.bridge.BridgeInterstitialListener;

import api.InterstitialAd;
import api.InterstitialListener;
import text.StringDecoder;

/**
 * An in-house interstitial (loaded and shown through {@link AdBridge}) with a per-day limit and a loop count.
 */
public class InterstitialAdImpl implements InterstitialAd, BridgeInterstitialListener {
    private final String pid;
    private final ShowLimit limit;
    private InterstitialListener listener;
    private String placement = "";

    public InterstitialAdImpl(Context context, String pid) {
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
        return AdBridge.isInterstitialReady(pid);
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
        AdBridge.addInterstitialListener(pid, this);
        AdBridge.loadInterstitial(pid);
    }

    @Override
    public void showAd(String placement) {
        this.placement = placement;
        limit.recordShow();
        AdBridge.addInterstitialListener(pid, this);
        AdBridge.showInterstitial(pid);
    }

    @Override
    public void setListener(InterstitialListener listener) {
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
    }

    @Override
    public void onAdShow(String placementId) {
        if (listener != null) listener.onAdShow(this);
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
    public void onAdShowFailure(String placementId, String error) {
        load();
    }
}
