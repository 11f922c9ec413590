/*
 * Forwards each paid-revenue event to the wrapper's revenue listener if set, then logs it through
 * EventLogger, which also feeds the revenue-based forward there.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import text.StringDecoder;

class InterstitialRevenueAdapter implements MaxAdRevenueListener {

    final InterstitialAdWrapper owner;
    InterstitialRevenueAdapter(InterstitialAdWrapper wrapper) {
        this.owner = wrapper;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (owner.revenueListener != null) owner.revenueListener.onAdRevenuePaid(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

}
