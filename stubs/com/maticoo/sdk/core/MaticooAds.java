// Stand-in for the Maticoo SDK class com.maticoo.sdk.core.MaticooAds (lifecycle calls do nothing).
package com.maticoo.sdk.core;

import android.app.Activity;

public class MaticooAds {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
