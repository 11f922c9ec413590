package com.dravorio.merge.firing;

import codec.StringDecoder;

import android.util.Log;

class OpenIronsourceTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    OpenIronsourceTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        if (unityActivity.mOfferWall != null) {
            Log.d(unityActivity.TAG, StringDecoder.decode(new byte[]{}, ""));
            unityActivity.mOfferWall.showOffers();
        }
    }
}
