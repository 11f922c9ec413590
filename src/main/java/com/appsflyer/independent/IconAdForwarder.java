/*
 * Passes AdManager icon-ad callbacks on to the facade's iconAdListener, and drops them while that
 * field is null. Only click, reward, show and load reach it; icon ads never pass on close or
 * load-failure events.
 */
package com.appsflyer.independent;

import listener.AdListener2;

class IconAdForwarder implements AdListener2 {

    final AppsFlyerLib appsFlyer;

    IconAdForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String channel) {
        if (null != appsFlyer.iconAdListener) {
            appsFlyer.iconAdListener.onAdClicked(channel);
        }
    }

    @Override
    public void onAdRewarded(String channel) {
        if (null != appsFlyer.iconAdListener) {
            appsFlyer.iconAdListener.onAdRewarded(channel);
        }
    }

    @Override
    public void onAdShow(String channel) {
        if (null != appsFlyer.iconAdListener) {
            appsFlyer.iconAdListener.onAdShow(channel);
        }
    }

    @Override
    public void onAdLoaded(String channel) {
        if (null != appsFlyer.iconAdListener) {
            appsFlyer.iconAdListener.onAdLoaded(channel);
        }
    }

}
