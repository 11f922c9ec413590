/*
 * Holds one event name constant, decoded once at class load.
 */
package app.tracking;

import text.StringDecoder;

public class AppEvents {
    public static final String appLaunchEvent = StringDecoder.decode(new byte[]{ }, "");
}
