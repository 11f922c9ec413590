package ad;

// A loaded interstitial ad: check, show, listen, release.
public interface Ad {
    boolean isReady();

    void show();

    void release();

    void setAdListener(AdListener listener);
}
