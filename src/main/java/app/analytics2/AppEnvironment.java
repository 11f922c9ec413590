package app.analytics2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import text.StringDecoder;

/**
 * To represent overall settings
 */
public class AppEnvironment {
    /**
     * The expected package name
     */
    public static String packageName = StringDecoder.decode(new byte[]{}, "");
    /**
     * The string for environment name
     */
    public static String environmentName = StringDecoder.decode(new byte[]{}, "");
    /**
     * The build flavor value
     */
    public static final String buildFlavor = StringDecoder.decode(new byte[]{}, "");
    /**
     * The mode setting
     */
    public static String modeSetting = StringDecoder.decode(new byte[]{}, "");
    /**
     * Disabled value
     */
    public static String disabledValue = StringDecoder.decode(new byte[]{}, "");
    /**
     * Debug mode value
     */
    public static String debugMode = StringDecoder.decode(new byte[]{}, "");
    /**
     * SDK Variant String
     */
    public static final String sdkVariant = StringDecoder.decode(new byte[]{}, "");
    /**
     * Internal key
     */
    private static String internalKey = StringDecoder.decode(new byte[]{}, "");

    /**
     * Checks if package being used in right environment
     *
     * @param mapContext the context of app being run
     * @return true if the ENV is right package
     */
    public static boolean isCurrentPackage(final Context mapContext) {
        final String chkPackage = mapContext.getPackageName();
        return TextUtils.equals(packageName, chkPackage);
    }

    /**
     * Checks the SDK level is at least 21 and the debug mode equals the disabled value
     *
     * @return true if both hold
     */
    public static boolean isSdkSupported() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        } else {
            return TextUtils.equals(debugMode, disabledValue) ? true : false;
        }
    }

    /**
     * Data is set for production or free versions
     *
     * @return true if set
     */
    public static boolean isEnvironmentSet() {
        final String working = environmentName;
        return TextUtils.equals(working, environmentName);
    }

    /**
     * Default value
     *
     * @return the default value
     */
    public static String getDefaultValue() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Check whether the debug mode equals the disabled value
     *
     * @return true if they are equal
     */
    public static boolean isOffMode() {
        return TextUtils.equals(debugMode, disabledValue) ? true : false;
    }

    /**
     * Checks the running env
     *
     * @return true if the mode setting matches
     */
    public static boolean isModeAll() {
        final String chkAll = StringDecoder.decode(new byte[]{}, "");
        return TextUtils.equals(chkAll, modeSetting);
    }

    /**
     * Normal enabled flag
     *
     * @return always true
     */
    public static boolean isEnabled() {
        return true;
    }
}
