/*
 * Relays each interstitial event to the listener that AdManager holds at that moment, looked up
 * per event, so a listener set later also hears from ads built earlier. With no listener set,
 * events are dropped, but a close still triggers the manager's loop reset.
 */
package ads.mediation;

import api.InterstitialAd;
import api.InterstitialListener;

class InterstitialForwarder implements InterstitialListener {
    final AdManager manager;

    InterstitialForwarder(AdManager m)
    {
        manager = m;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (manager.getInterstitialListener() != null)
        {
            manager.getInterstitialListener().onAdLoaded(ad);
        }
    }

    @Override
    public void onAdShow(InterstitialAd ad) {
        if (manager.getInterstitialListener() != null)
        {
            manager.getInterstitialListener().onAdShow(ad);
        }
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        if (manager.getInterstitialListener() != null)
        {
            manager.getInterstitialListener().onAdClosed(ad);
        }

        // Runs after the listener is told and even when no listener is set, so the close-time
        // reset never depends on outside code.
        manager.resetInterstitialLoops();
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (manager.getInterstitialListener() != null)
        {
            manager.getInterstitialListener().onAdClicked(ad);
        }
    }
}
