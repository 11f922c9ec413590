/*
 * Keeps one static Context set by init; getContext returns null until init runs.
 */
package app.core;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context context) {
        ContextHolder.context = context;
    }

}
