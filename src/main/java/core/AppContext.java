package core;

import android.content.Context;

// Application-wide context holder read as a field; set by App at start.
public class AppContext {
    public static Context context;
}
