package impl;

import android.content.Context;

import com.alrebex.PlayerError;
import com.alrebex.interstitial.InterstitialLoaderFactory;

import ad.AdListener;
import ads.AdInfo;
import api.InterstitialAd;
import api.InterstitialListener;
import loader.AdCallbacks;
import text.StringDecoder;

/**
 * An in-house interstitial (loaded by the SDK's interstitial loader) with a per-day limit and a loop count.
 */
public class InterstitialAdImpl implements InterstitialAd, AdCallbacks.LoadListener, AdListener {
    private final String pid;
    private final ShowLimit limit;
    private InterstitialListener listener;
    private com.alrebex.interstitial.InterstitialAd loadedAd;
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
        new InterstitialLoaderFactory().load(pid, 0.0, this);
    }

    @Override
    public void showAd(String placement) {
        if (!isReady()) {
            return;
        }
        this.placement = placement;
        limit.recordShow();
        loadedAd.setAdListener(this);
        loadedAd.show();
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
    public void onLoaded(AdInfo adInfo, com.alrebex.interstitial.InterstitialAd ad) {
        loadedAd = ad;
        if (listener != null) listener.onAdLoaded(this);
    }

    @Override
    public void onError(AdInfo adInfo, PlayerError error) {
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
        if (listener != null) listener.onAdShow(this);
    }

    @Override
    public void onAdShowFailed(AdInfo adInfo, PlayerError error) {
        load();
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        if (listener != null) listener.onAdClosed(this);
        load();
    }
}
