// Stand-in for the account/login core (Firebase Auth / Facebook login) behind adcore.AdsCore: no sign-in service
// here, so nobody is ever signed in; the listener the bridge sets is kept for a test to call.
package adcore;

import android.content.Intent;

public class AdsCore {
    private static final AdsCore INSTANCE = new AdsCore();

    public AdListener2 listener;
    public boolean preloaded;

    public static AdsCore getInstance() {
        return INSTANCE;
    }

    public void preload() {
        preloaded = true;
    }

    public boolean isReady() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }
}
