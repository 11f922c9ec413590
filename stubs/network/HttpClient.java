// Stand-in for the in-house RXTrace library's HTTP client setup; the requests go out through the app's net.HttpClient.
package network;

import android.content.Context;

public final class HttpClient {
    public static void init(Context context) {
    }
}
