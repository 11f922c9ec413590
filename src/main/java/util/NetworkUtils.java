package util;

import android.content.Context;

// Whether a network is connected (network change receiver).
public class NetworkUtils {
    public static boolean isConnected(Context context) {
        return app.util4.DeviceInfo.isNetworkAvailable(context);
    }
}
