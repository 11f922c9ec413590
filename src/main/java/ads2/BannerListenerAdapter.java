/*
 * Relays every banner ad callback to the listener held by the owning BannerAdWrapper, if one is
 * set. Clicks and displays are also reported through EventLogger.logAdEvent. The listener call
 * comes first, so an exception thrown by the listener skips the log call. On a load, the owner's
 * auto-refresh is started or stopped before the listener hears of it. owner.listener is read again
 * at each callback, so replacing it on the wrapper takes effect from the next event.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import text.StringDecoder;

class BannerListenerAdapter implements MaxAdViewAdListener {

    /**
     * Wrapper whose listener, visibility and autoRefreshPaused flag are read on each callback.
     */
    final BannerAdWrapper owner;
    BannerListenerAdapter(BannerAdWrapper banner) {
        this.owner = banner;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdClicked(ad);
        // Only clicks and displays are logged here; expand, collapse, hide and failure events are
        // forwarded but not logged.
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdCollapsed(ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdDisplayed(ad);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdExpanded(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdHidden(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (owner.listener != null) owner.listener.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Stop refreshing while the banner is hidden; otherwise resume unless refresh is paused.
        if (!owner.isVisible()) {
            owner.stopAutoRefresh();
        } else if (!owner.autoRefreshPaused) {
            owner.startAutoRefresh();
        }


        // The listener is called after the refresh state is adjusted, so it sees the banner
        // already refreshing or stopped.
        if (owner.listener != null) owner.listener.onAdLoaded(ad);
    }

}
