package callback;

// Receives a text message (network state changes from NetworkStateManager).
public interface MessageCallback {
    void onMessage(String message);
}
