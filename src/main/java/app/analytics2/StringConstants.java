/*
 * Holds six string constants and a three-element CHANNELS array. Each is produced by StringDecoder
 * once, when the class initialises, and is then read as a static field.
 */
package app.analytics2;

import text.StringDecoder;

public class StringConstants {

    public static final String STRING_A = StringDecoder.decode(new byte[]{}, "");
    public static final String STRING_B = StringDecoder.decode(new byte[]{}, "");
    public static final String STRING_C = StringDecoder.decode(new byte[0], "");
    public static final String STRING_D = StringDecoder.decode(new byte[]{}, "");
    public static final String STRING_E = StringDecoder.decode(new byte[]{}, "");
    public static final String STRING_F = StringDecoder.decode(new byte[]{}, "");

    public static final String[] CHANNELS = new String[]{
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, "")
    };
}
