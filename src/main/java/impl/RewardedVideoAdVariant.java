package impl;

import android.content.Context;

/**
 * The second in-house rewarded video kind of the mediation list; it is served the same way.
 */
public class RewardedVideoAdVariant extends RewardedVideoAdImpl {
    public RewardedVideoAdVariant(Context context, String pid) {
        super(context, pid);
    }
}
