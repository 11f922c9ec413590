// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAds (version only).
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "stand-in";
    }
}
