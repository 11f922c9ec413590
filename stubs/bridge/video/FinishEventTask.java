// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the runnable of its Listener.sendFinishEvent (shaded into bridge.video), which tells
// every registered listener on the UI thread.
package bridge.video;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;

final class FinishEventTask implements Runnable {
    private final String placementId;
    private final String result;

    FinishEventTask(String placementId, String result) {
        this.placementId = placementId;
        this.result = result;
    }

    @Override
    public void run() {
        for (IUnityAdsListener listener : UnityAds.getListeners()) {
            listener.onUnityAdsFinish(placementId, result);
        }
    }
}
