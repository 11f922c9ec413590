/*
 * Holds one public string constant, decoded once when the class loads.
 */
package app.analytics2;

import app.strings.StringDecoder;

public class PrefKeys {

    public static final String prefKey = StringDecoder.decode(new byte[]{}, "");
}
