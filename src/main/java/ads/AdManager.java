package ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import ads.mediation.AdsManager;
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
    public void setTestMode(String placement) {
        AdsManager.getInstance().trackRewardEvent(placement);
    }

    // The placement the next touch-and-show rewarded ad is for.
    public void setSegment(String placement) {
        this.segment = placement;
    }

    // Icon ad config from the game.
    public void setChannel(String config) {
        AdsManager.getInstance().applyIconConfig(config);
    }

    // Interstitial waterfall config from the game.
    public void setAppKey(String config) {
        AdsManager.getInstance().applyInterstitialConfig(config);
    }

    // Rewarded waterfall and SDK priority config from the game.
    public void setPrivacyUrl(String config) {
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
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().resumeAd(adId);
    }

    public void newbyearOpenInteractive(String adId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().destroyAd(adId);
    }

    public void newbyearHideInteractive(String adId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().pauseAd(adId);
    }

    // OkSpin, FlatAds and AdFly: no SDK of theirs is in the app, so no icon or interactive ad is ever ready.
    public void okSpinLoadIconAd(String placement) {
    }

    public void okSpinShowIconAd(String placement, int x, int y, int width, int height) {
    }

    public void okSpinHideIconAd(String placement) {
    }

    public void okSpinOpenInteractive(String placement) {
    }

    public boolean okSpinIsIconReady(String placement) {
        return false;
    }

    public boolean okSpinIsInteractiveReady(String placement) {
        return false;
    }

    public void flatAdsShowIconAd(String placement, int x, int y, int width, int height) {
    }

    public void flatAdsHideIconAd(String placement) {
    }

    public void adFlyShowIconAd(String placement, int x, int y, int width, int height, boolean display) {
    }

    public void adFlyHideIconAd(String placement) {
    }
}
