package com.appsflyer.independent.ad;

import app.ads.AdEventListener;

// Ad events handed from AppsFlyerLib to the game bridge (app.ads): the same six events as AdEventListener.
public interface AdListener extends AdEventListener {
}
