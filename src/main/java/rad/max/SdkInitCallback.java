/*
 * Reports the outcome of AdSdk's start-up, begun by the adapter's initialize, back to MAX as an
 * initialization status.
 */
package rad.max;

import com.applovin.mediation.adapter.MaxAdapter;

import androidx.annotation.NonNull;

import com.alrebex.AdSdk;
import com.alrebex.PlayerError;

public final class SdkInitCallback implements AdSdk.InitListener {

    final MaxAdapter.OnCompletionListener listener;

    SdkInitCallback(MaxAdapter.OnCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        if(listener != null) {
            // Success passes an empty message; failure passes the text of the SDK error.
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS,"");
        }
    }

    @Override
    public void onInitFailed(@NonNull PlayerError error) {
        if(listener != null) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,error.getMsg());
        }
    }
}
