// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the runnable of its Listener.sendErrorEvent (shaded into bridge.video), which tells
// every registered listener on the UI thread.
package bridge.video;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;

final class ErrorEventTask implements Runnable {
    private final String error;
    private final String message;

    ErrorEventTask(String error, String message) {
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        for (IUnityAdsListener listener : UnityAds.getListeners()) {
            listener.onUnityAdsError(error, message);
        }
    }
}
