package com.dravorio.merge.firing;

class OpenMarketTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String key;
    final String value;

    OpenMarketTask(UnityPlayerActivity activity, String key, String value) {
        unityActivity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        GameHelper.dispatch(key, value);
    }
}
