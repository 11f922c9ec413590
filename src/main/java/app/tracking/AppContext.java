/*
 * Keeps process-wide static state: the Application given to init, an attribute map and a key set.
 * Passing a non-empty attribute map starts a session through the shared SessionTracker, so each
 * such call counts one session start.
 */
package app.tracking;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import text.StringDecoder;

public class AppContext {
    private static Application appContext;
    private static Map<String, String> attributes = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    public static Application getContext() {
        return appContext;
    }

    public static String removeMarker(String input) {
        return input.replace(StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static void setAttributes(Map<String, String> attrs) {
        if (attrs == null) {
            return;
        }
        // The caller's map is kept by reference and replaces the old one. A null map returns early
        // and leaves the previous attributes in place.
        attributes = attrs;
        if (!attributes.isEmpty()) {
            SessionTracker.getInstance().startSession();
        }
    }

    public static Map<String, String> getAttributes() {
        return attributes;
    }

    public static Set<String> getKeys() {
        return keys;
    }

    public static void init(Application app) {
        appContext = app;
    }
}
