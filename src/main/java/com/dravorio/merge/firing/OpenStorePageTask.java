/*
 * Runnable that asks GameHelper to open the store page for this app's own package name, read from
 * the activity at run time.
 */
package com.dravorio.merge.firing;

class OpenStorePageTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    OpenStorePageTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        GameHelper.openStorePage(unityActivity.getPackageName());
    }
}
