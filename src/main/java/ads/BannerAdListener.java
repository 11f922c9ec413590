package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Passes the MAX banner events to the listener of {@link BannerAdManager}.
 */
class BannerAdListener implements MaxAdViewAdListener {

    final BannerAdManager manager;

    BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdLoaded(maxAd.getAdUnitId());
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (manager.listener != null) {
            manager.listener.onAdLoadFailed(adUnitId);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdShow(maxAd.getAdUnitId());
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdClosed(maxAd.getAdUnitId());
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdClicked(maxAd.getAdUnitId());
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }
}
