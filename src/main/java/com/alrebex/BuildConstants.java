/*
 * Fixed build flags: DEBUG is false and the type is release.
 */
package com.alrebex;

public final class BuildConstants {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.alrebex";
}
