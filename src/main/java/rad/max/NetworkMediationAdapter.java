/*
 * Bridges AppLovin MAX mediation to AdSdk for banner, interstitial and rewarded ads. MAX calls
 * initialize first, which starts AdSdk with the app id supplied by the server. Each load method
 * checks its parameters, reads a bid floor and asks AdSdk's loader for an ad, passing a per-format
 * callback that holds this adapter and the MAX listener. For interstitial and rewarded ads, those
 * callbacks store the loaded ad here and attach an event listener, and the later show call plays
 * whatever ad is stored. Banners are never stored: they are rendered on the main thread once
 * loaded and reported to MAX only after rendering.
 */
package rad.max;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.alrebex.AdSdk;

import bannerads.BannerAd;

import interstitial.InterstitialAd;

import rewardvideo.RewardVideoAd;

public final class NetworkMediationAdapter extends MediationAdapterBase implements  MaxRewardedAdapter,
                                                                                MaxAdViewAdapter,
                                                                                MaxInterstitialAdapter {
    private final String TAG = NetworkMediationAdapter.class.getSimpleName();
    /**
     * Only the most recently loaded interstitial is kept; each successful load replaces it, and
     * showInterstitialAd and onDestroy act on this one slot.
     */
    private InterstitialAd interstitialAd;
    /**
     * The same single-slot rule applies to rewarded videos, used by showRewardedAd and onDestroy.
     */
    private RewardVideoAd rewardedAd;

    private void log(String msg) {
        Log.d(TAG,msg);
    }

    // Falls back to 0 when the bid floor is missing or not a number
    private double parseBidFloor(Bundle bundle) {
        try {
            // String.valueOf turns a missing key into the text "null", which fails to parse, and a
            // null bundle fails on get. For example "0.25" gives 0.25, while a bundle with no
            // bid_floor key gives 0.0.
            return Double.parseDouble(String.valueOf(bundle.get("bid_floor")));
        }catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public NetworkMediationAdapter(@NonNull AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public void initialize(@Nullable MaxAdapterInitializationParameters parameters,
                           @Nullable Activity activity,
                           @Nullable MaxAdapter.OnCompletionListener listener) {
        // The app id comes only from the app_id key of the server parameters; a null parameters
        // object, a null bundle or an absent key all leave it null.
        String appId = null;
        if(parameters != null) {
            Bundle serverParameters = parameters.getServerParameters();
            if(serverParameters != null) {
                appId = serverParameters.getString("app_id");
            }
        }
        if(appId != null) {
            log("initialize appId: "+appId);
            // Completion is reported later by SdkInitCallback when AdSdk finishes, not by this
            // method.
            AdSdk.INSTANCE.init(appId,new SdkInitCallback(listener));
        }else {
            log("initialize appId null");
            if(listener != null) {
                // Without an app id the SDK is never started, and MAX is told at once that
                // initialization failed.
                listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,"appId is null");
            }
        }
    }

    private void prepareInterstitial(InterstitialAd interAd, MaxInterstitialAdapterListener listener) {
        interAd.setEventListener(new InterstitialEventListener(listener));
    }

    /**
     * InterstitialLoadCallback calls this after setInterstitialAd. It only attaches the event
     * listener; display happens later in showInterstitialAd.
     */
    public void presentInterstitial(InterstitialAd interAd, MaxInterstitialAdapterListener listener) {
        prepareInterstitial(interAd,listener);
    }

    public void presentRewarded(RewardVideoAd rewardVideoAd, MaxRewardedAdapterListener listener) {
        prepareRewarded(rewardVideoAd,listener);
    }

    public void setRewardedAd(RewardVideoAd rewardVideoAd) {
        rewardedAd = rewardVideoAd;
    }

    public void setInterstitialAd(InterstitialAd interAd) {
        interstitialAd = interAd;
    }

    private void prepareRewarded(RewardVideoAd rewardVideoAd, MaxRewardedAdapterListener listener) {
        rewardVideoAd.setEventListener(new RewardedEventListener(listener));
    }

    private void prepareBanner(BannerAd bannerAd, MaxAdViewAdapterListener listener) {
        // The listener is attached before rendering is queued, so the render callbacks, which
        // carry the MAX load result, have a listener to reach.
        bannerAd.setRXBannerListener(new BannerEventListener(listener));
        Handler handler = new Handler(Looper.getMainLooper());
        // Rendering is posted to the main looper, so it runs on the UI thread after the current
        // call returns, whatever thread delivered the load result.
        handler.post(() -> renderBanner(bannerAd));
    }

    private static void renderBanner(BannerAd bannerAd) {
        bannerAd.render();
    }

    public void presentBanner(BannerAd bannerAd, MaxAdViewAdapterListener listener) {
        prepareBanner(bannerAd,listener);
    }

    @Override
    public void loadAdViewAd(@Nullable MaxAdapterResponseParameters parameters,
                             @Nullable final MaxAdFormat adFormat,
                             @Nullable Activity activity,
                             @Nullable MaxAdViewAdapterListener listener) {
        if(parameters == null) {
            if(listener != null) {
                listener.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
            return;
        }
        // Banners are the only format that requires an Activity; it is passed to the loader, while
        // the interstitial and rewarded loads ignore theirs.
        if(activity == null) {
            if(listener != null) {
                listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            }
            return;
        }
        Bundle bundle = parameters.getCustomParameters();
        double bidFloor = parseBidFloor(bundle);
        log("loadAdViewAd "+parameters.getThirdPartyAdPlacementId() + " "+bidFloor);
        AdSdk.INSTANCE.getAdLoader().load(activity,
                parameters.getThirdPartyAdPlacementId(),
                bidFloor,
                new BannerLoadCallback(this,listener));
    }

    @Override
    public void loadInterstitialAd(@Nullable MaxAdapterResponseParameters parameters,
                                   @Nullable Activity activity,
                                   @Nullable MaxInterstitialAdapterListener listener) {
        if(parameters == null) {
            if(listener != null) {
                listener.onInterstitialAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
            return;
        }
        Bundle bundle = parameters.getCustomParameters();
        double bidFloor = parseBidFloor(bundle);
        log("loadInterstitialAd "+parameters.getThirdPartyAdPlacementId() + " "+bidFloor);
        // The result arrives in InterstitialLoadCallback, which stores the ad here before MAX is
        // told it loaded.
        AdSdk.INSTANCE.getAdLoader().load(parameters.getThirdPartyAdPlacementId(),bidFloor,new InterstitialLoadCallback(this,listener));
    }

    @Override
    public void loadRewardedAd(@Nullable MaxAdapterResponseParameters parameters,
                               @Nullable Activity activity,
                               @Nullable MaxRewardedAdapterListener listener) {
        if(parameters == null) {
            if(listener != null) {
                listener.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
            return;
        }
        Bundle bundle = parameters.getCustomParameters();
        double bidFloor = parseBidFloor(bundle);
        log("loadRewardedAd "+parameters.getThirdPartyAdPlacementId() + " "+bidFloor);
        // RewardedLoadCallback receives the result and stores the ad through setRewardedAd.
        AdSdk.INSTANCE.getAdLoader().load(parameters.getThirdPartyAdPlacementId(),bidFloor,new RewardedLoadCallback(this,listener));
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        // Releases whichever ads were stored; either slot may still be null if that format never
        // loaded.
        if(interstitialAd != null) {
            interstitialAd.release();
        }
        if(rewardedAd != null) {
            rewardedAd.release();
        }
    }

    @NonNull
    @Override
    public String getAdapterVersion() {
        return "21012";
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return "2101";
    }

    @Override
    public void showInterstitialAd(@Nullable MaxAdapterResponseParameters parameters,
                                   @Nullable Activity activity,
                                   @Nullable MaxInterstitialAdapterListener listener) {
        // Parameters and activity are not used. Events from a shown ad go to the listener attached
        // at load, and this listener is used only when no ad has been stored.
        if(interstitialAd != null) {
            interstitialAd.show();
        }else {
            if(listener != null) {
                listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
            }
        }
    }

    @Override
    public void showRewardedAd(@Nullable MaxAdapterResponseParameters parameters,
                               @Nullable Activity activity,
                               @Nullable MaxRewardedAdapterListener listener) {
        // Mirrors showInterstitialAd: with no stored rewarded ad, MAX gets AD_DISPLAY_FAILED right
        // away.
        if(rewardedAd != null) {
            rewardedAd.show();
        }else {
            if(listener != null) {
                listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
            }
        }
    }
}
