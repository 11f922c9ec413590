package impl;

import android.content.Context;

/**
 * The second in-house interstitial kind of the mediation list; it is served the same way.
 */
public class InterstitialAdVariant extends InterstitialAdImpl {
    public InterstitialAdVariant(Context context, String pid) {
        super(context, pid);
    }
}
