package com.dravorio.merge.firing;

import android.text.TextUtils;

// Whether this is a build of the "firing" product flavour; AnalyticsBridge marks its session events with it.
public class FiringConfig {
    public static Boolean isEnabled() {
        return !TextUtils.isEmpty(BuildConfig.FLAVOR);
    }
}
