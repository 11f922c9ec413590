package core;

import android.content.Context;

// Application context holder read as a field (toasts); set by App at start.
public class ContextHolder {
    public static Context context;
}
