package env;

import android.content.Context;

// What the SDK's parts need from their host: the application context and whether it is a debug run.
public interface AppEnvironment {
    Context getApplicationContext();

    boolean isDebug();
}
