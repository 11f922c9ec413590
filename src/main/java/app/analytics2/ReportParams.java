/*
 * A map carrying a label and a value under two decoded keys, also kept in fields; reportVersion
 * builds one for each SDK version event.
 */
package app.analytics2;

import java.util.HashMap;

import app.strings.StringDecoder;

final class ReportParams extends HashMap<String, Object> {

    final String evt;
    final String value;

    ReportParams(String evt, String value) {
        super();
        this.evt = evt;
        this.value = value;

        this.put(StringDecoder.decode(new byte[]{}, ""), evt);
        this.put(StringDecoder.decode(new byte[]{}, ""), value);

    }
}
