/*
 * Runnable that passes the stored info string to GameHelper.showInfo; the stored activity is not
 * passed on.
 */
package com.dravorio.merge.firing;

class ShowInfoTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String info;

    ShowInfoTask(UnityPlayerActivity activity, String info) {
        unityActivity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        GameHelper.showInfo(info);
    }
}
