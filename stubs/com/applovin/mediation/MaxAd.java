// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getAdUnitId();

    double getRevenue();

    String getNetworkPlacement();
}
