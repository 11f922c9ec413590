package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads2.BannerAdWrapper;
import app.core.AppContext;
import text.StringDecoder;

/**
 * The Singleton Class which can be used to load and show the banner AD in the given container.
 */
public class BannerAdManager {

    // Static Values
    private static String TAG = "";
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    BannerAdWrapper bannerAd;
    AdListener2 listener = null;
    private String adUnitId = "";
    private Activity activity;
    private ViewGroup container;
    private boolean showRequested = false;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    // Make constructor private to prevent instantiation.
    private BannerAdManager() {

    }

    /**
     * Get the instance of this Singleton.
     * @return the instance of this Singleton.
     */
    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public BannerAdManager setListener(AdListener2 listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdManager setAdUnitId(String id) {
        adUnitId = id;
        return this;
    }

    /**
     * Set the ad-unit-id and load a new banner in place of the current one.
     * @param id the ad-unit-id.
     * @return the instance of this Singleton.
     */
    public BannerAdManager setAdUnitIdAndRefresh(String id) {
        if (TextUtils.isEmpty(id) || TextUtils.equals(id, adUnitId)) {
            return this;
        }
        adUnitId = id;
        if (bannerAd != null) {
            if (container != null) {
                container.removeView(bannerAd.getView());
            }
            bannerAd.destroy();
            bannerAd = null;
        }
        loadBannerAd(activity != null ? activity : AppContext.getActivity());
        return this;
    }

    /**
     * Keep the activity and the container the banner is shown in, and load the banner.
     */
    public BannerAdManager init(Activity activity, ViewGroup container) {
        if (bannerAd != null && this.container != container) {
            if (this.container != null) {
                this.container.removeView(bannerAd.getView());
            }
            bannerAd.destroy();
            bannerAd = null;
        }
        this.activity = activity;
        this.container = container;
        loadBannerAd(activity);
        return this;
    }

    private void loadBannerAd(Activity activity) {
        // If ad-unit-id is empty or the activity is invalid, return directly.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (bannerAd != null) {
            return;
        }
        bannerAd = new BannerAdWrapper(adUnitId, activity);
        bannerAd.setListener(new BannerAdListener(this));
        if (showRequested) {
            bannerAd.show();
        } else {
            bannerAd.hide();
        }
        if (container != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            container.addView(bannerAd.getView(), params);
        }
        bannerAd.loadAd();
    }

    /**
     * Show the banner AD (loading it first if needed).
     * @param position the position requested by the caller.
     */
    public void showBannerAd(int position) {
        showRequested = true;
        if (bannerAd == null) {
            loadBannerAd(activity != null ? activity : AppContext.getActivity());
        }
        if (bannerAd != null) {
            bannerAd.show();
        }
    }

    /**
     * Hide the banner AD and stop its refresh.
     */
    public void hideBannerAd() {
        showRequested = false;
        if (bannerAd != null) {
            bannerAd.hide();
        }
    }

    public boolean isShowing() {
        return bannerAd != null && bannerAd.isVisible();
    }
}
