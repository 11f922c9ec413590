// Stand-in for AppLovin MAX's com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {
    Bundle getCustomParameters();

    String getThirdPartyAdPlacementId();
}
