/*
 * Receives the result of one AppOpenAd.load request and stores a loaded ad in its owner's
 * appOpenAd, where showAdIfAvailable picks it up on the next foreground. A failed load leaves the
 * field unchanged.
 */
package com.appsflyer.ad.ctrl.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final AdmobAppOpenAd owner;

    AppOpenLoadCallback(AdmobAppOpenAd owner) {
        this.owner = owner;
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        this.owner.appOpenAd = appOpenAd;
    }


    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenLoadCallback.this.setAppOpenAd(ad);
    }

    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
