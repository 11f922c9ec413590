package com.dravorio.merge.firing;

class ReportPackageNameTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    ReportPackageNameTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        GameHelper.openStorePage(unityActivity.getPackageName());
    }
}
