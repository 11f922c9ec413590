// Stand-in for AppLovin MAX's com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {
    Bundle getServerParameters();
}
