/*
 * A HashMap pre-filled with one decoded string pair, plus one decoded key mapped to
 * Adjust.getSdkVersion() at construction.
 */
package app.analytics2;

import com.adjust.sdk.Adjust;

import java.util.HashMap;

import text.StringDecoder;

final class SdkInfoParamMap extends HashMap<String, Object> {
    SdkInfoParamMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
    }
}
