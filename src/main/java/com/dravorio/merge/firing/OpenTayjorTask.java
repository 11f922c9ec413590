package com.dravorio.merge.firing;

import codec.StringDecoder;

import android.util.Log;

class OpenTayjorTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    OpenTayjorTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        if (unityActivity.mOfferWall != null) {
            Log.d(unityActivity.TAG, StringDecoder.decode(new byte[]{}, ""));
            unityActivity.mOfferWall.checkRewards();
        }
    }
}
