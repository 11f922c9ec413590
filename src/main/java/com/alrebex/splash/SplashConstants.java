/*
 * Fixed build values for this package: debug off, release type, package name.
 */
package com.alrebex.splash;

public final class SplashConstants {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.alrebex.splash";
}
