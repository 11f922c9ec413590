/*
 * Non-instantiable holder whose userAgent returns StringDecoder.decode of a fixed byte array.
 */
package app.util3;

import text.StringDecoder;

public final class UserAgent {

    private UserAgent() {
    }

    public static String userAgent() {
        return StringDecoder.decode(new byte[]{}, "");
    }

}
