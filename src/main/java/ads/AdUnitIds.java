/*
 * Holds eight ad unit identifiers as string constants, each decoded once by StringDecoder when the
 * class is initialized. One set of four and a NET_OPT set of four each cover banner, interstitial,
 * rewarded and app-open formats.
 */
package ads;

import text.StringDecoder;

public class AdUnitIds {

    public static final String BANNER_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARD_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{}, "");

    public static final String NET_OPT_BANNER_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String NET_OPT_INTERSTITIAL_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String NET_OPT_REWARD_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    public static final String NET_OPT_APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
}
