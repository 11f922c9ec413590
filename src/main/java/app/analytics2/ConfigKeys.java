/*
 * Holds one public string constant, decoded once when the class loads.
 */
package app.analytics2;

import app.strings.StringDecoder;

public class ConfigKeys {

    public static final String configKey = StringDecoder.decode(new byte[]{}, "");
}
