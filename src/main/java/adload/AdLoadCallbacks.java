package adload;

// Load listeners of the reward video loader.
public final class AdLoadCallbacks {
    private AdLoadCallbacks() {
    }

    public interface LoadListener extends api.AdListeners.RewardListener {
    }
}
