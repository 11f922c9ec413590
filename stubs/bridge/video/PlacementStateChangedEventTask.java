// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the runnable of its Listener.sendPlacementStateChangedEvent (shaded into bridge.video), which tells
// every registered listener on the UI thread.
package bridge.video;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;

final class PlacementStateChangedEventTask implements Runnable {
    private final String placementId;
    private final String oldState;
    private final String newState;

    PlacementStateChangedEventTask(String placementId, String oldState, String newState) {
        this.placementId = placementId;
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public void run() {
        for (IUnityAdsListener listener : UnityAds.getListeners()) {
            listener.onUnityAdsPlacementStateChanged(placementId, oldState, newState);
        }
    }
}
