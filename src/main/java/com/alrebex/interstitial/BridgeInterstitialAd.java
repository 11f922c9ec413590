package com.alrebex.interstitial;

import com.alrebex.PlayerError;

import ad.AdListener;
import ads.AdInfo;
import interstitial.InterstitialEventListener;

// A loaded InterstitialAd as the loader facade hands it out: its show events go to an
// InterstitialEventListener.
public final class BridgeInterstitialAd implements interstitial.InterstitialAd {
    private final InterstitialAd ad;

    public BridgeInterstitialAd(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public boolean isReady() {
        return ad.isReady();
    }

    @Override
    public void show() {
        ad.show();
    }

    @Override
    public void release() {
        ad.release();
    }

    @Override
    public void setEventListener(final InterstitialEventListener listener) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdShow(AdInfo adInfo) {
                listener.onAdShown(adInfo);
            }

            @Override
            public void onAdShowFailed(AdInfo adInfo, PlayerError error) {
                listener.onAdShowFailed(adInfo, error);
            }

            @Override
            public void onAdClick(AdInfo adInfo) {
                listener.onAdClicked(adInfo);
            }

            @Override
            public void onAdClose(AdInfo adInfo) {
                listener.onAdClosed(adInfo);
            }
        });
    }
}
