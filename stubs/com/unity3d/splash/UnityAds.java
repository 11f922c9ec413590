// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the registry of its listeners.
package com.unity3d.splash;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class UnityAds {
    private static final Set<IUnityAdsListener> listeners = new CopyOnWriteArraySet<>();

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static Set<IUnityAdsListener> getListeners() {
        return listeners;
    }
}
