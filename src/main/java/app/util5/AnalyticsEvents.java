/*
 * Holds string constants for analytics event names and keys, grouped into launch and push events,
 * media ad SDK events and user flow events. Each field gets its value at class load from
 * StringDecoder.decode with its two arguments, so a failure inside the decoder surfaces when the
 * class is first initialized. No methods are declared, and other code reads the fields directly.
 */
package app.util5;

import codec.StringDecoder;

/**
 * 分析事件常量
 */
public class AnalyticsEvents {

    // ========== 开屏和启动事件 ==========
    public static final String initLauncherPage = StringDecoder.decode(new byte[]{}, "");

    public static final String newUserInitLauncherPage = StringDecoder.decode(new byte[]{}, "");

    public static final String launcherTime = StringDecoder.decode(new byte[]{}, "");

    public static final String newUserLauncherTime = StringDecoder.decode(new byte[]{}, "");

    public static final String newUserOnResume = StringDecoder.decode(new byte[]{}, "");

    public static final String pushClick = StringDecoder.decode(new byte[]{}, "");

    public static final String pushReceiver = StringDecoder.decode(new byte[]{}, "");

    public static final String emptyEvent = StringDecoder.decode(new byte[]{}, "");

    // ========== 媒体广告事件 ==========
    public static final String videoSdkRequest = StringDecoder.decode(new byte[]{}, "");

    /**
     * The video group has request, impression, reward and click entries, while the interstitial
     * and banner groups below have no reward entry.
     */
    public static final String videoSdkImpression = StringDecoder.decode(new byte[]{}, "");

    public static final String videoSdkRewarded = StringDecoder.decode(new byte[]{}, "");

    public static final String videoSdkClick = StringDecoder.decode(new byte[]{}, "");

    public static final String interstitialSdkRequest = StringDecoder.decode(new byte[]{}, "");

    public static final String interstitialSdkImpression = StringDecoder.decode(new byte[]{}, "");

    public static final String interstitialSdkClick = StringDecoder.decode(new byte[]{}, "");

    public static final String bannerSdkRequest = StringDecoder.decode(new byte[]{}, "");

    public static final String bannerSdkImpression = StringDecoder.decode(new byte[]{}, "");

    public static final String bannerSdkClick = StringDecoder.decode(new byte[]{}, "");

    public static final String osArch = StringDecoder.decode(new byte[]{}, "");

    // ========== 用户流程事件 ==========
    public static final String userLauncherStep = StringDecoder.decode(new byte[]{}, "");

    public static final String userLauncherAppStart = StringDecoder.decode(new byte[]{}, "");

    public static final String userLauncherAppGameStart = StringDecoder.decode(new byte[]{}, "");

    /**
     * Unlike the constants above, these four key fields are not final, so any code can reassign
     * them and later readers see the latest value; they still start with the decoder's result at
     * class load.
     */
    public static String sessionKey = StringDecoder.decode(new byte[]{}, "");
    public static String pullSessionKey = StringDecoder.decode(new byte[]{}, "");

    public static String userKey = StringDecoder.decode(new byte[]{}, "");

    public static String launcherKey = StringDecoder.decode(new byte[]{}, "");
}
