package com.dravorio.merge.firing;

class DispatchTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String key;
    final String value;

    DispatchTask(UnityPlayerActivity activity, String key, String value) {
        unityActivity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        GameHelper.dispatch(key, value);
    }
}
