/*
 * Loads one interstitial offer for a single ad unit and reports the outcome to a LoadCallback.
 * refresh rejects the call if the SDK is not initialized or a load is pending. Otherwise it reuses
 * an offer cached by InterstitialManager while that offer is younger than the unit's cache time,
 * and asks the server if not. saveAdInfo parses a server reply and deliverResult reports a
 * failure. Local and remote offers both go through handleOffer, which checks them against the unit
 * template, saves them and, for video, makes sure the file is cached. This class sets the cache
 * status to 3 when a load starts, 1 on success and 2 on failure.
 */
package com.alrebex.interstitial;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsLogger;
import androidx.annotation.NonNull;
import api.AdCallbacks;
import ads.AdInfo;
import com.alrebex.SdkManager;
import com.alrebex.playercommon.business.SourceFactoryHolder;
import com.alrebex.playercommon.business.VideoPreloader;
import common.TemplateChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import ad.setting.RemoteAdUnit;
import app.util4.Logger2;
import offer.AdConfig;
import offer.OfferInterstitial;
import app.offer.InterstitialManager;

public final class InterstitialLoader extends RemoteAdUnit {

    @NonNull
    private final String adUnitId;
    @NonNull
    private final AdCallbacks.LoadCallback listener;

    @NonNull
    private final AdInfo adInfo;
    /**
     * Created on the first getLazyAd call through AdCreator; after that the same InterstitialAd is
     * passed to every onLoaded call of this loader.
     */
    @NonNull
    private final Lazy<InterstitialAd> lazyAd;

    @NonNull
    private String requestId = "";

    public InterstitialLoader(@NonNull String unitId, double ratio, @NonNull AdCallbacks.LoadCallback listener) {
        super(unitId, ratio);
        this.adUnitId = unitId;
        this.listener = listener;
        this.adInfo = new AdInfo(unitId);
        this.lazyAd = LazyKt.lazy(new AdCreator(this));
    }

    // Static accessors to this loader's state.
    public static final void accessSetCacheStatus(InterstitialLoader loader, int status) {
        // Goes through superSetCacheStatus because a static method cannot call super directly.
        loader.superSetCacheStatus(status);
    }

    public static final InterstitialAd accessGetLazyAd(InterstitialLoader loader) {
        return loader.getLazyAd();
    }

    public static final AdCallbacks.LoadCallback accessGetListener(InterstitialLoader loader) {
        return loader.listener;
    }

    public static final String accessGetRequestId(InterstitialLoader loader) {
        return loader.requestId;
    }

    public static final AdConfig accessGetTemplate(InterstitialLoader loader) {
        return loader.getTemplate();
    }

    public static final String accessGetUnitId(InterstitialLoader loader) {
        return loader.adUnitId;
    }

    public static final AdInfo accessGetAdInfo(InterstitialLoader loader) {
        return loader.adInfo;
    }

    // The same accessors under the names LoadResultCallback and AdCreator call.
    static void setBaseState(InterstitialLoader loader, int status) { accessSetCacheStatus(loader, status); }
    static AdCallbacks.LoadCallback getListener(InterstitialLoader loader) { return loader.listener; }
    static AdInfo getAdInfo(InterstitialLoader loader) { return loader.adInfo; }
    static InterstitialAd getAd(InterstitialLoader loader) { return loader.getLazyAd(); }
    static String getUnitId(InterstitialLoader loader) { return loader.adUnitId; }
    static AdConfig getTemplate(InterstitialLoader loader) { return loader.getTemplate(); }
    static String getRequestId(InterstitialLoader loader) { return loader.requestId; }

    private final InterstitialAd getLazyAd() {
        return this.lazyAd.getValue();
    }

    private final void requestFromServer() {
        RemoteAdUnit.requestFromServer$default(this, null, 1, null);
        AnalyticsLogger.logUnitEvent("rx_pre_load_inter", this.adUnitId, String.valueOf(this.getTemplate().getTemplateId()), "", requestId, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        requestId = buildRequestKey();
        String templateId = String.valueOf(this.getTemplate().getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_load_inter", this.adUnitId, templateId, "", requestId, null);
        com.alrebex.SdkState sdkState = com.alrebex.SdkState.INSTANCE;
        // Without SDK initialization the load fails at once and the cache status is left as it
        // was.
        if (!sdkState.isInitialized()) {
            this.listener.onError(this.adInfo, com.alrebex.PlayerError.Companion.sdkNotInitialized());
            AnalyticsLogger.logFailure("rx_load_inter_failure", this.adUnitId, String.valueOf(this.getTemplate().getTemplateId()), "", requestId, "sdk not init");
        } else {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.debug$default(logger, "interstitial video begin load", null, 2, null);
            // A second refresh while the status is still 3 is rejected with alreadyRequesting and
            // leaves the pending load untouched.
            if (this.getCacheStatus() == 3) {
                this.listener.onError(this.adInfo, com.alrebex.PlayerError.Companion.alreadyRequesting());
                AnalyticsLogger.logFailure("rx_load_inter_failure", this.adUnitId, templateId, "", requestId, "current requesting");
            } else {
                // The status goes to 3 before the cache lookup, so any refresh arriving before
                // this load ends hits the check above.
                super.setCacheStatus(3);
                InterstitialManager manager = InterstitialManager.INSTANCE;
                OfferInterstitial interstitial = manager.getInterstitial(this.adUnitId);
                Unit unit;

                if (interstitial != null) {
                    Logger2.debug$default(logger, "interstitial video get from local", null, 2, null);

                    // An offer expires when its age in milliseconds exceeds the unit's cache time
                    // in seconds times 1000. For example, an offer cached 90000 ms ago with 60
                    // seconds configured gives 90000 > 60000 and is expired, while an age of
                    // exactly 60000 ms still counts as valid.
                    boolean expired = System.currentTimeMillis() - interstitial.getCacheTime() > this.getUnitSetting().getCacheTimeSeconds() * 1000;
                    if (expired) {
                        Logger2.debug$default(logger, "interstitial video local cache is expired", null, 2, null);
                        manager.trackImpression(interstitial);
                        Logger2.debug$default(logger, "interstitial video after remove cache to request from serve", null, 2, null);
                        this.requestFromServer();
                    } else {
                        Logger2.debug$default(logger, "interstitial video local cache is valid", null, 2, null);
                        // Passing false means a cache hit logs only rx_load_inter_success, never
                        // the preload success event.
                        this.handleOffer(interstitial,false);
                    }

                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }

                // unit is null only when InterstitialManager had no offer for this unit, and that
                // case sends the load to the server.
                if (unit == null) {
                    Logger2.debug$default(logger, "interstitial video request from server", null, 2, null);
                    this.requestFromServer();
                }
            }
        }
    }

    @Override
    public void deliverResult(@NonNull String what, @NonNull com.alrebex.PlayerError error) {
        // Status 2 ends the pending state, so a later refresh is accepted again; the same error
        // message is logged as both a preload failure and a load failure.
        super.setCacheStatus(2);
        this.listener.onError(this.adInfo, error);
        String templateId = String.valueOf(this.getTemplate().getTemplateId());
        AnalyticsLogger.logFailure("rx_pre_load_inter_failure", this.adUnitId, templateId, "", requestId, error.getMsg());
        AnalyticsLogger.logFailure("rx_load_inter_failure", this.adUnitId, templateId, "", requestId, error.getMsg());
    }

    @Override
    public void saveAdInfo(@NonNull String what, @NonNull String json) throws JSONException {
        OfferInterstitial interstitial = new OfferInterstitial();
        // Only the first object of the reply array is used; an empty array or a reply that is not
        // a JSON array throws JSONException out of this method before any callback runs.
        JSONObject jsonObject = (new JSONArray(json)).getJSONObject(0);

        interstitial.fromJson(jsonObject);
        interstitial.setUnitId(this.adUnitId);
        // Tags the offer with the current attempt's request id before it is saved.
        interstitial.setRequestId(requestId);
        this.handleOffer(interstitial,true);
    }

    private final void loadResource(OfferInterstitial offer, boolean isPreload) {
        Context context = SdkManager.getInstance().getContext();
        SourceFactoryHolder factoryHolder = SourceFactoryHolder.INSTANCE;
        // Throws at once if SdkManager has no context yet, before any cache check.
        Intrinsics.checkNotNullExpressionValue(context,"context");
        // An already cached video completes the load synchronously; otherwise the preload is
        // started and this method returns without calling the listener.
        boolean cached = factoryHolder.isCached(context, offer.getVideoUrl());
        if (cached) {
            super.setCacheStatus(1);
            this.listener.onLoaded(this.adInfo, this.getLazyAd());
            AnalyticsLogger.logUnitEvent("rx_load_inter_success", this.adUnitId, String.valueOf(this.getTemplate().getTemplateId()), offer.getOfferId(), this.requestId, null);
            if (isPreload) {
                AnalyticsLogger.logUnitEvent("rx_pre_load_inter_success", this.adUnitId, String.valueOf(this.getTemplate().getTemplateId()), offer.getOfferId(), this.requestId, null);
            }
        } else {
            // The loader, the offer and isPreload are handed to LoadResultCallback, which receives
            // the preload outcome.
            VideoPreloader.preload$default(factoryHolder.getPreloader(context), context, offer.getVideoUrl(), 0, new LoadResultCallback(this, offer, isPreload), 4, null);
        }

    }

    /**
     * TemplateChecker.isValid on the template id and image chooses between two paths. When it is
     * true, the offer needs a video URL and goes on to loadResource; otherwise it needs an image
     * and loads at once with no video download. Either way, an empty required field gives emptyAd
     * with status 2, and the offer is not saved.
     */
    private final void handleOffer(OfferInterstitial offer, boolean isPreload) {
        TemplateChecker checker = TemplateChecker.INSTANCE;
        int templateId = this.getTemplate().getTemplateId();
        String image = offer.getImage();
        if (checker.isValid(templateId, image)) {
            if (offer.getVideoUrl().length() == 0) {
                super.setCacheStatus(2);
                this.listener.onError(this.adInfo, com.alrebex.PlayerError.Companion.emptyAd());
            } else {
                InterstitialManager manager = InterstitialManager.INSTANCE;
                // Saved before the video check so a later refresh finds it through
                // InterstitialManager even while the download is still running.
                manager.saveInterstitial(offer);
                this.loadResource(offer, isPreload);
            }
        } else if (offer.getImage().length() == 0) {
            super.setCacheStatus(2);
            this.listener.onError(this.adInfo, com.alrebex.PlayerError.Companion.emptyAd());
        } else {
            // On the image path, status 1 and onLoaded follow right after saving, and isPreload is
            // not read.
            InterstitialManager.INSTANCE.saveInterstitial(offer);
            super.setCacheStatus(1);
            this.listener.onLoaded(this.adInfo, this.getLazyAd());
        }

    }

    @Override
    public int getAdType() {
        return 287;
    }

    private void superSetCacheStatus(int status) {
        super.setCacheStatus(status);
    }

}
