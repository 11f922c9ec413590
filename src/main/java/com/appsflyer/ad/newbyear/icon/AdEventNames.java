/*
 * Holds the string constants for ad event and action names. Each value is computed once, when the
 * class loads, by a StringDecoder.e call, so every use shares that one String.
 */
package com.appsflyer.ad.newbyear.icon;

import text.StringDecoder;

public class AdEventNames {
    public static final String IMPRESSION  = StringDecoder.e(new byte[]{}, "");
    public static final String CLICK       = StringDecoder.e(new byte[]{}, "");
    public static final String REWARDED    = StringDecoder.e(new byte[]{}, "");
        public static final String REWARDED_CLICK = StringDecoder.e(new byte[]{}, "");
    public static final String EMPTY       = StringDecoder.e(new byte[]{}, "");
        public static final String STORE       = StringDecoder.e(new byte[]{}, "");
        public static final String URL         = StringDecoder.e(new byte[]{}, "");
        public static final String BOX         = StringDecoder.e(new byte[]{}, "");
        public static final String APPLUCK     = StringDecoder.e(new byte[]{}, "");
}
