package app.analytics2;

import text.StringDecoder;

/**
 * Constants
 */
public class Constants {
    /**
     * The prefix used.
     */
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, "");
}
