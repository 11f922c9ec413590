/*
 * Holds one public string constant, decoded once when the class loads.
 */
package app.analytics2;

import app.strings.StringDecoder;

public class TrackingKeys {

    public static final String trackingKey = StringDecoder.decode(new byte[]{}, "");
}
