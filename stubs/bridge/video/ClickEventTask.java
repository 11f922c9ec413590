// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the runnable of its Listener.sendClickEvent (shaded into bridge.video), which tells
// every registered listener on the UI thread.
package bridge.video;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;

final class ClickEventTask implements Runnable {
    private final String placementId;

    ClickEventTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        for (IUnityAdsListener listener : UnityAds.getListeners()) {
            listener.onUnityAdsClick(placementId);
        }
    }
}
