/*
 * A HashMap that is pre-filled at construction with two string entries whose keys and values come
 * from StringDecoder.
 */
package app.analytics2;

import java.util.HashMap;

import text.StringDecoder;

final class ParamMap extends HashMap<String, Object> {
    ParamMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
