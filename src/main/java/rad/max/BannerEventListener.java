/*
 * Forwards a banner's render, click, show and close events to the MAX ad-view listener. MAX treats
 * these as the banner's load result: the banner counts as loaded only once it has rendered, and a
 * render failure is reported as a load failure. Each callback does nothing when the listener is
 * null.
 */
package rad.max;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import bannerads.BannerListener;

public final class BannerEventListener implements BannerListener {

    final MaxAdViewAdapterListener listener;

    BannerEventListener(MaxAdViewAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRenderFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            // Code 1 keeps render failures distinct from fetch failures, which BannerLoadCallback
            // reports with code 0.
            listener.onAdViewAdLoadFailed(new MaxAdapterError(1,error.getMsg()));
        }
    }

    @Override
    public void onClick(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onAdViewAdClicked();
        }
    }

    @Override
    public void onClose(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onAdViewAdHidden();
        }
    }

    @Override
    public void onShow(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onAdViewAdDisplayed();
        }
    }

    @Override
    public void onRenderSuccess(@NonNull View view) {
        // The view is sized to fill its parent before MAX receives it, so it stretches to whatever
        // container it is added to.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        if(listener != null) {
            listener.onAdViewAdLoaded(view);
        }
    }
}
