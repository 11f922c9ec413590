/*
 * Holds three constant key names, each produced once by StringDecoder when the class is first
 * loaded.
 */
package app.tracking;

import text.StringDecoder;

public class AdjustKeys {

    public static final String noOrganicNetworkKey = StringDecoder.decode(new byte[]{ }, "");
    public static final String networkKey = StringDecoder.decode(new byte[]{ }, "");
    public static final String attributionTimeKey = StringDecoder.decode(new byte[]{ }, "");
}
