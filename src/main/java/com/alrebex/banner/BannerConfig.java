/*
 * Compile-time constants naming the banner package and marking a release, non-debug build.
 */
package com.alrebex.banner;

public final class BannerConfig {
    public static final String packageName = "com.alrebex.banner";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
}
