/*
 * Parameter map sent with the analytics event logged by BillingManager.init. It is filled at
 * construction with two entries whose keys and values come from StringDecoder.
 */
package app.billing;

import androidx.collection.ArrayMap;

import strings.StringDecoder;

final class EventParams extends ArrayMap<String, Object> {
    EventParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
