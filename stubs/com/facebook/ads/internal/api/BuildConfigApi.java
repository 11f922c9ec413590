// Stand-in for the Meta Audience Network class com.facebook.ads.internal.api.BuildConfigApi (version only).
package com.facebook.ads.internal.api;

import android.content.Context;

public class BuildConfigApi {
    public static String getVersionName(Context context) {
        return "stand-in";
    }
}
