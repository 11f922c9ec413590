/*
 * Holds one decoded string constant and an integer flag equal to 1.
 */
package app.analytics2;

import app.strings.StringDecoder;

public class StatusKeys {

    public static final String statusKey = StringDecoder.decode(new byte[]{}, "");

    public static final int FLAG_ENABLED = 1;
}
