package com.appsflyer.independent;

import app.billing.BillingListener;

// Hands the billing results of app.billing on to the listener the game bridge set on AppsFlyerLib.
class BillingForwarder implements BillingListener {
    final AppsFlyerLib appsFlyer;

    BillingForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onBillingIapPurchased(String data, String signature) {
        if (null != appsFlyer.billingListener) {
            appsFlyer.billingListener.onBillingIapPurchased(data, signature);
        }
    }

    @Override
    public void onBillingPurchasesResult(int responseCode) {
        if (null != appsFlyer.billingListener) {
            appsFlyer.billingListener.onBillingPurchasesResult(responseCode);
        }
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        if (null != appsFlyer.billingListener) {
            appsFlyer.billingListener.onBillingQueryItemDetailsFinished();
        }
    }

    @Override
    public void onBillingSubscribePurchased(String data) {
        if (null != appsFlyer.billingListener) {
            appsFlyer.billingListener.onBillingSubscribePurchased(data);
        }
    }
}
