/*
 * Relays interstitial callbacks to the owning wrapper's listener when one is set. Clicks, displays
 * and hides are also sent to EventLogger after the listener runs. Load, load-failure and
 * display-failure events are forwarded only. Because the listener is called first, an exception it
 * throws prevents the log call for that event.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import text.StringDecoder;

class InterstitialListenerAdapter implements MaxAdListener {

    final InterstitialAdWrapper owner;
    InterstitialListenerAdapter(InterstitialAdWrapper wrapper) {
        this.owner = wrapper;
    }


    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdClicked(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdDisplayed(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdHidden(maxAd);
        // A hide is logged here, unlike the banner adapter, which forwards hides without logging
        // them.
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Failure callbacks carry no MaxAd, so they could not reach EventLogger.logAdEvent, which
        // needs one.
        if (owner.listener != null) owner.listener.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdLoaded(maxAd);
    }

}
