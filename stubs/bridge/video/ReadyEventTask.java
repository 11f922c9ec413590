// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the runnable of its Listener.sendReadyEvent (shaded into bridge.video), which tells
// every registered listener on the UI thread.
package bridge.video;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;

final class ReadyEventTask implements Runnable {
    private final String placementId;

    ReadyEventTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        for (IUnityAdsListener listener : UnityAds.getListeners()) {
            listener.onUnityAdsReady(placementId);
        }
    }
}
