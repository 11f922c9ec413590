package com.dravorio.merge.firing;

class PackageNameTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    PackageNameTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        GameHelper.openStorePage(unityActivity.getPackageName());
    }
}
