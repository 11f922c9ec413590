/*
 * Logs one verbose message when AppLovin reports that initialization has finished, and ignores the
 * configuration it receives.
 */
package app.analytics2;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.strings.StringDecoder;

final class InitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
