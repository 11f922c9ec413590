/*
 * Translates an interstitial's show, click, close and show-failure events into the matching MAX
 * interstitial listener calls. The adapter attaches one of these to each interstitial as soon as
 * it loads. A null listener makes every callback a no-op.
 */
package rad.max;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

public final class InterstitialEventListener implements interstitial.InterstitialEventListener {

    final MaxInterstitialAdapterListener listener;

    InterstitialEventListener(MaxInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            // A failure while showing becomes a MAX display failure with code 0 and the SDK's
            // message; load failures are reported elsewhere.
            listener.onInterstitialAdDisplayFailed(new MaxAdapterError(0,error.getMsg()));
        }
    }

    @Override
    public void onAdClicked(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdClosed(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onInterstitialAdHidden();
        }
    }

    @Override
    public void onAdShown(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onInterstitialAdDisplayed();
        }
    }
}
