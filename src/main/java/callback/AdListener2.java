package callback;

// Listener for the newbyear icon / H5 ad events; each gets the ad's JSON.
public interface AdListener2 {
    void onReady(String json);

    void onImpression(String json);

    void onClick(String json);

    void onShown(String json);
}
