/*
 * Holds process-wide connection settings as mutable static strings: five are decoded when the
 * class loads, while fallbackCode and fallbackHost start empty and keep that value until some
 * caller assigns them.
 */
package com.dravorio.merge.firing;

import decoder.StringDecoder;

public class ServerConfig {
    public static final String placeholder = StringDecoder.decode(new byte[]{}, "");
    public static String appKey = StringDecoder.decode(new byte[]{}, "");
    public static String channelId = StringDecoder.decode(new byte[]{}, "");
    public static String secretKey = StringDecoder.decode(new byte[]{}, "");
    public static String serverCode = StringDecoder.decode(new byte[]{}, "");
    public static String apiHost = StringDecoder.decode(new byte[]{}, "");
    public static String fallbackCode = "";
    public static String fallbackHost = "";
}
