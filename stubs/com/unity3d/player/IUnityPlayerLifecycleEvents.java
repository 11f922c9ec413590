// Stand-in for the Unity engine's player lifecycle callback interface (unity-classes.jar).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
