package app.util5;

import android.content.Context;

// Network check for the game bridge.
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return app.util4.DeviceInfo.isNetworkAvailable(context);
    }
}
