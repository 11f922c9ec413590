package netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.MessageCallback;

// Watches the default network and tells its listeners "true" when one becomes available, "false" when it is lost.
public class NetworkStateManager {

    private static final List<MessageCallback> listeners = new CopyOnWriteArrayList<>();
    private static ConnectivityManager registeredManager;

    // Registers once per process (the activity may be created again).
    public static void init(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm == registeredManager) {
            return;
        }
        registeredManager = cm;
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners("true");
            }

            @Override
            public void onLost(Network network) {
                notifyListeners("false");
            }
        });
    }

    public static void addListener(MessageCallback listener) {
        listeners.add(listener);
    }

    static void notifyListeners(String state) {
        for (MessageCallback listener : listeners) {
            listener.onMessage(state);
        }
    }
}
