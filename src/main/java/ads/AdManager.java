package ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import ads.mediation.AdsManager;
import core.SdkGlobals;
import iconnetwork.IconAdNetwork;
import app.analytics2.MediationManager;

/**
 * The ad facade AppsFlyerLib talks to: MAX mediation (ads.mediation.AdsManager), the in-house newbyear icon and H5
 * ads (com.appsflyer.ad.newbyear.icon.AdManager), and the OkSpin, FlatAds and AdFly icon networks.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    listener.AdListener2 iconAdListener = null;
    private String segment = "";

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    // Sets the MAX ad-unit ids and prepares the in-house ad lists.
    public void init(Application app) {
        MediationManager.initWithIds(app, AdUnitIds.REWARD_UNIT_ID, AdUnitIds.INTERSTITIAL_UNIT_ID,
                AdUnitIds.BANNER_UNIT_ID, null, null);
        ads.mediation.AdManager.getInstance().init();
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().setListener(new IconEventAdapter(this));
    }

    // Starts mediation for the activity: loads rewarded and interstitial ads and puts the banner in the container.
    public void initBannerAd(Activity activity, ViewGroup container) {
        AdsManager.getInstance().initAds(activity, container);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdsManager.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdsManager.getInstance().hasRewardedVideo(placement);
    }

    public void showInterstitialAd(String placement) {
        AdsManager.getInstance().showInterstitialAd(placement);
    }

    public void showRewardedVideo(String placement) {
        AdsManager.getInstance().showRewardedVideo(placement);
    }

    public void showBannerAd(int position) {
        AdsManager.getInstance().showBannerAd(position);
    }

    public void hideBannerAd() {
        AdsManager.getInstance().hideBannerAd();
    }

    // The game saw its rewarded-ad button: tracked as a rewarded event of that placement.
    public void trackRewardEvent(String placement) {
        AdsManager.getInstance().trackRewardEvent(placement);
    }

    // The placement the next touch-and-show rewarded ad is for.
    public void setSegment(String placement) {
        this.segment = placement;
    }

    // Icon ad config from the game.
    public void setAdsIconConfig(String config) {
        AdsManager.getInstance().applyIconConfig(config);
    }

    // Interstitial waterfall config from the game.
    public void setAdsInterstitialConfig(String config) {
        AdsManager.getInstance().applyInterstitialConfig(config);
    }

    // Rewarded waterfall and SDK priority config from the game.
    public void setAdsNewConfig(String config) {
        AdsManager.getInstance().applySdkPriorityConfig(config);
    }

    public void setAdsNewbyearConfig(String config) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().loadFromJson(config);
    }

    public void addRewardListener(callback.AdCallback listener) {
        AdsManager.getInstance().setRewardedListener(listener);
    }

    public void addInterstitialListener(callback.AdCallback listener) {
        AdsManager.getInstance().setInterstitialListener(listener);
    }

    public void addAdListener(callback.AdCallback listener) {
        AdsManager.getInstance().setAdListener(listener);
    }

    public void addIconAdListener(listener.AdListener2 listener) {
        this.iconAdListener = listener;
    }

    public void newbyearShowIconAd(Activity activity, String adId, int x, int y, int width, int height) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().showAd(activity, adId, x, y, width, height);
    }

    public void newbyearHideIconAd(String adId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().destroyAd(adId);
    }

    public void newbyearOpenInteractive(String adId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().resumeAd(adId);
    }

    public void newbyearHideInteractive(String adId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().pauseAd(adId);
    }

    // OkSpin, FlatAds and AdFly icon ads go to their networks' stand-in; events reach the game as icon events.
    private final IconAdNetwork okSpin = new IconAdNetwork(0x2E7D32);
    private final IconAdNetwork flatAds = new IconAdNetwork(0x1565C0);
    private final IconAdNetwork adFly = new IconAdNetwork(0xC62828);

    private IconAdNetwork.Listener iconEvents(String network) {
        return new IconAdNetwork.Listener() {
            @Override
            public void onLoaded(String placement) {
                if (iconAdListener != null) {
                    iconAdListener.onAdLoaded(network);
                }
            }

            @Override
            public void onShown(String placement) {
                if (iconAdListener != null) {
                    iconAdListener.onAdShow(network);
                }
            }

            @Override
            public void onClicked(String placement) {
                if (iconAdListener != null) {
                    iconAdListener.onAdClicked(network);
                }
            }
        };
    }

    public void okSpinLoadIconAd(String placement) {
        okSpin.load(placement, iconEvents("okspin"));
    }

    public void okSpinShowIconAd(String placement, int x, int y, int width, int height) {
        okSpin.show(SdkGlobals.currentActivity, placement, x, y, width, height, iconEvents("okspin"));
    }

    public void okSpinHideIconAd(String placement) {
        okSpin.hide(placement);
    }

    public void okSpinOpenInteractive(String placement) {
        okSpin.openInteractive(placement, iconEvents("okspin"));
    }

    public boolean okSpinIsIconReady(String placement) {
        return okSpin.isReady(placement);
    }

    public boolean okSpinIsInteractiveReady(String placement) {
        return okSpin.isReady(placement);
    }

    public void flatAdsShowIconAd(String placement, int x, int y, int width, int height) {
        flatAds.show(SdkGlobals.currentActivity, placement, x, y, width, height, iconEvents("flatads"));
    }

    public void flatAdsHideIconAd(String placement) {
        flatAds.hide(placement);
    }

    public void adFlyShowIconAd(String placement, int x, int y, int width, int height, boolean display) {
        adFly.show(SdkGlobals.currentActivity, placement, x, y, width, height, iconEvents("adfly"));
    }

    public void adFlyHideIconAd(String placement) {
        adFly.hide(placement);
    }
}
