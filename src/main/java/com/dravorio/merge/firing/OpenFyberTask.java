package com.dravorio.merge.firing;

import codec.StringDecoder;

import android.util.Log;

class OpenFyberTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    OpenFyberTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        if (unityActivity.mOfferWall != null) {
            Log.d(unityActivity.TAG, StringDecoder.decode(new byte[]{}, ""));
            unityActivity.mOfferWall.loadOffers();
        }
    }
}
