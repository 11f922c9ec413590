/*
 * Reacts to the full-screen events of a shown app-open ad for one AdmobAppOpenAd. Showing sets the
 * shared isShowingAd flag and logs an analytics event with the unit id. Dismissal clears the ad
 * and the flag and requests the next ad at once, so one can be ready for the next foreground.
 * Clicks log the same event shape, while failures and impressions change no state.
 */
package com.appsflyer.ad.ctrl.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import text.StringDecoder;

/**
 * Callback for lifecycle events related to full screen content.
 */
class AppOpenContentCallback extends FullScreenContentCallback {

    final AdmobAppOpenAd owner;

    AppOpenContentCallback(AdmobAppOpenAd owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        // The ad is nulled before fetchAd so its isAdAvailable check is false and a new load
        // actually starts.
        owner.appOpenAd = null;
        AdmobAppOpenAd.isShowingAd = false;
        owner.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        AdmobAppOpenAd.isShowingAd = true;
        // Value is 0.0, and the owner's unit id is passed both as the ad unit and as the last
        // argument.
        owner.logAd(
                StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
                owner.AD_UNIT_ID,
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                0.0,
                "", "", StringDecoder.decode(new byte[] {}, ""),
                owner.AD_UNIT_ID);
    }

    @Override
    public void onAdClicked() {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        owner.logAd(
                StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
                owner.AD_UNIT_ID,
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                0.0,
                "", "", StringDecoder.decode(new byte[] {}, ""),
                owner.AD_UNIT_ID);
    }

    @Override
    public void onAdImpression() {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
    }
}
