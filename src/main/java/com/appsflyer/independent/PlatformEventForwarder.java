/*
 * Receives result JSON from MediationManager and passes it unchanged to
 * LtvTracker.trackRevenueJson; the stored facade is not used.
 */
package com.appsflyer.independent;

import app.ltv.LtvTracker;
import ads.ResultListener;

class PlatformEventForwarder implements ResultListener {

    final AppsFlyerLib appsFlyer;

    PlatformEventForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onResult(String jsonString) {
        LtvTracker.getInstance().trackRevenueJson(jsonString );
    }

}
