package app.billing;

import android.content.Context;

/**
 * Where the current purchase came from, and the context purchase events are sent with.
 */
class AppGlobals {
    static String source = "";
    static Context context;
}
