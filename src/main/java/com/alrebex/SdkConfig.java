/*
 * Groups the SDK's fixed values: version identifiers, server endpoints, a day length in
 * milliseconds, runtime debug switches and bridge name, host and user agent.
 */
package com.alrebex;

public class SdkConfig {

    public static class VersionInfo {
        public static final int SDK_PLATFORM = 1;
        public static final int VERSION_CODE = 2104;
        public static final String VERSION_NAME = "rsdk_2.1.04";
    }

    public static class ServerUrls {
        public static final String SETTING_URL = "https://stsetting.sdkhost.example/ad/v1";
        public static final String SDK_URL = "https://stsdk.sdkhost.example/sdk/v1";
        public static final String ANALYTICS_URL = "https://sdk-stat.sdkhost.example/sdk_analytics";
    }

    public static class TimeConstants {
        /**
         * 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
         */
        public static final long ONE_DAY_MILLIS = 86_400_000L;
    }

    /**
     * These fields are not final, so they can change at runtime. The debug flag gates stack-trace
     * printing in InitCallback and is what SdkContextProvider.isDebug returns.
     */
    public static class DebugFlags {
        public static boolean settingEnabled = true;
        public static boolean debug = false;
        public static boolean analyticsEnabled = true;
    }

    public static class BridgeConfig {
        public static String BRIDGE_NAME = "_radsdk_inner_bridge_kit";
        public static final String SETTING_HOST = "setting.sdkhost.example";
        /**
         * Volatile, so a user agent replaced on one thread is seen by reads on others.
         */
        public static volatile String userAgent = "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }
}
