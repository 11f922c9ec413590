// Stand-in for the Unity engine's multi-window helper (unity-classes.jar): reads the activity's resizeable flag.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class MultiWindowSupport {
    public static boolean getAllowResizableWindow(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("unity.allow-resizable-window", false)
                    && activity.isInMultiWindowMode();
        } catch (Exception e) {
            return false;
        }
    }
}
