/*
 * Builds a two-entry map of decoded keys and values that SdkBridge.init sends as the parameters of
 * its analytics event.
 */
package app.analytics2;

import java.util.HashMap;

import app.strings.StringDecoder;

final class InitParams extends HashMap<String, Object> {

    InitParams() {
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
