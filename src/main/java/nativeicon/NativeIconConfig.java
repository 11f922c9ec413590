/*
 * Compile-time constants for the build type, debug flag and package name.
 */
package nativeicon;

public final class NativeIconConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.alrebex.nativeicon";
}
