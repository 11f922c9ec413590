package com.appsflyer.independent.billing;

// Billing results handed from AppsFlyerLib to the game bridge (app.ads): the same four results as app.billing's listener.
public interface BillingListener extends app.billing.BillingListener {
}
