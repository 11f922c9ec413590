// Stand-in for AppLovin MAX's com.applovin.impl.mediation.MaxRewardImpl (the default reward).
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl implements MaxReward {
    private MaxRewardImpl() {
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl();
    }
}
