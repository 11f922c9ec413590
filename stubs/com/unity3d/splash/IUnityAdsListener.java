// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the listener its Listener API notifies.
package com.unity3d.splash;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, String result);

    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, String oldState, String newState);

    void onUnityAdsError(String error, String message);
}
