package loader;

// Load listeners of the interstitial loader factory.
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface LoadListener extends api.AdCallbacks.LoadCallback {
    }
}
