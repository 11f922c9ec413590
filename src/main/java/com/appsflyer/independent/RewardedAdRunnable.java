package com.appsflyer.independent;

import ads.AdManager;

// Shows the rewarded video of the placement (touch-and-show, posted on the main thread).
class RewardedAdRunnable implements Runnable {
    final AppsFlyerLib appsFlyer;
    final String placement;

    RewardedAdRunnable(AppsFlyerLib appsFlyer, String placement) {
        this.appsFlyer = appsFlyer;
        this.placement = placement;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedVideo(placement);
    }
}
