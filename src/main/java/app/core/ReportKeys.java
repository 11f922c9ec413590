/*
 * Exposes one constant key string, decoded once when the class loads.
 */
package app.core;

import text.StringDecoder;

public class ReportKeys {
    public static final String reportErrorKey = StringDecoder.decode(new byte[] {  }, "");
}
