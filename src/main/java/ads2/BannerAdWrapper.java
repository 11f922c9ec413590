package ads2;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Wraps a MAX banner view; its events are logged by {@link BannerListenerAdapter} and passed to {@link #listener}.
 */
public class BannerAdWrapper {

    private final MaxAdView adView;

    MaxAdViewAdListener listener;
    boolean autoRefreshPaused = false;

    public BannerAdWrapper(String adUnitId, Activity activity) {
        this.adView = new MaxAdView(adUnitId, activity);
        this.adView.setListener(new BannerListenerAdapter(this));
    }

    public View getView() {
        return adView;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        adView.loadAd();
    }

    public boolean isVisible() {
        return adView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
        autoRefreshPaused = false;
        startAutoRefresh();
    }

    public void hide() {
        adView.setVisibility(View.GONE);
        autoRefreshPaused = true;
        stopAutoRefresh();
    }

    public void startAutoRefresh() {
        adView.startAutoRefresh();
    }

    public void stopAutoRefresh() {
        adView.stopAutoRefresh();
    }

    public void destroy() {
        adView.destroy();
    }
}
