package com.dravorio.merge.firing;

class OpenMarketTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String packageName;
    final String url;

    OpenMarketTask(UnityPlayerActivity activity, String packageName, String url) {
        unityActivity = activity;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void run() {
        GameHelper.dispatch(packageName, url);
    }
}
