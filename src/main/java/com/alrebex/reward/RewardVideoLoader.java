/*
 * Loads one reward-video offer for a unit and reports it through the RewardListener once its video
 * file is cached on the device. refresh() refuses the load when the SDK is not initialized or a
 * request is already running. Otherwise it marks the unit as requesting, then either reuses a
 * still-fresh offer from OfferVideoManager or asks the server. dispatchAd reports success at once
 * if the video is already cached; otherwise it starts a preload with a LoadResultCallback. Static
 * accessors give that callback the private state it needs, and each outcome logs an analytics
 * event under the request id of the current refresh.
 */
package com.alrebex.reward;

import android.content.Context;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;
import com.alrebex.SdkState;
import com.alrebex.playercommon.business.SourceFactoryHolder;
import com.alrebex.playercommon.business.VideoPreloader;

import ads.AdInfo;
import api.AdListeners;

import kotlin.Lazy;
import kotlin.LazyKt;

import offer.AdConfig;
import offer.OfferRewardVideo;

import app.analytics.AnalyticsLogger;
import app.offer.OfferVideoManager;
import app.util4.Logger2;

import ad.setting.RemoteAdUnit;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads reward-video offers for a single unit. {@link #refresh()} checks the local cache first,
 * asks the server otherwise, then downloads the video before handing out the controller.
 */
public final class RewardVideoLoader extends RemoteAdUnit {

    private final String adUnitId;
    private final AdListeners.RewardListener adListener;
    private final AdInfo adInfo;
    /**
     * Created on the first getController() call, and the factory also registers the controller in
     * RewardControllerRegistry under this unit id, so a unit appears in the registry only after
     * its controller is first requested.
     */
    private final Lazy<RewardVideoController> controller;
    /**
     * Empty until refresh() builds a key. Each refresh replaces it, and the analytics events and
     * the saved offer of that round carry it.
     */
    private String requestId = "";

    public RewardVideoLoader(
            @NonNull String unitId, double templateId, @NonNull
            AdListeners.RewardListener adListener
    ) {
        super(unitId, templateId);
        this.adUnitId = unitId;
        this.adListener = adListener;
        this.adInfo = new AdInfo(unitId);
        this.controller = LazyKt.lazy(() -> {
            RewardVideoController ctrl = new RewardVideoController(adUnitId, adInfo);
            RewardControllerRegistry.INSTANCE.register(adUnitId, ctrl);
            return ctrl;
        });
    }

    /**
     * These static bridges let LoadResultCallback read and update private state. setCacheStatusOf
     * goes through superSetCacheStatus because a super call can only be made from inside this
     * class.
     */
    public static final void setCacheStatusOf(RewardVideoLoader loader, int status) {
        loader.superSetCacheStatus(status);
    }

    public static final AdInfo adInfoOf(RewardVideoLoader loader) {
        return loader.adInfo;
    }

    public static final AdListeners.RewardListener listenerOf(RewardVideoLoader loader) {
        return loader.adListener;
    }

    public static final String requestIdOf(RewardVideoLoader loader) {
        return loader.requestId;
    }

    public static final AdConfig templateOf(RewardVideoLoader loader) {
        return loader.getTemplate();
    }

    public static final String unitIdOf(RewardVideoLoader loader) {
        return loader.adUnitId;
    }

    public static final RewardVideoController controllerOf(RewardVideoLoader loader) {
        return loader.getController();
    }

    // The same accessors under the names LoadResultCallback calls.
    static void setLoadState(RewardVideoLoader loader, int status) { setCacheStatusOf(loader, status); }
    static AdConfig adConfigOf(RewardVideoLoader loader) { return templateOf(loader); }

    private RewardVideoController getController() {
        return controller.getValue();
    }

    @Override
    public void refresh() {
        super.refresh();
        // A new key is built for each refresh, before any check, so even the rejected attempts
        // below log under their own id.
        requestId = buildRequestKey();
        final String templateId = String.valueOf(getTemplate().getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_load_rv", adUnitId, templateId, "", requestId, null);
        // A rejected load leaves the cache status untouched and never reaches the server.
        if (!SdkState.INSTANCE.isInitialized()) {
            adListener.onError(adInfo, PlayerError.Companion.notInitialized());
            AnalyticsLogger.logFailure(
                    "rx_load_rv_failure",
                    adUnitId,
                    String.valueOf(getTemplate().getTemplateId()),
                    "",
                    requestId,
                    "sdk not init"
            );
            return;
        }
        Logger2.debug$default(Logger2.INSTANCE, "reward video begin load", null, 2, null);
        // status 3: a request is already running
        if (getCacheStatus() == 3) {
            // The running request is not interrupted: the status is left at 3, so this attempt
            // only reports an error and logs the refusal.
            adListener.onError(adInfo, PlayerError.Companion.requesting());
            AnalyticsLogger.logFailure(
                    "rx_load_rv_failure",
                    adUnitId,
                    templateId,
                    "",
                    requestId,
                    "current requesting"
            );
            return;
        }
        // The status is set before the cache lookup, so a second refresh during the server round
        // trip or the video preload is refused by the check above.
        super.setCacheStatus(3);

        OfferVideoManager cache = OfferVideoManager.INSTANCE;
        OfferRewardVideo local = cache.getVideo(adUnitId);
        if (local != null) {
            Logger2.debug$default(Logger2.INSTANCE, "reward video get from local", null, 2, null);
            // The cache age is compared in milliseconds. With getCacheSeconds() = 600, an offer
            // cached 700000 ms ago exceeds 600000 and is replaced; one cached 500000 ms ago is
            // reused. An age equal to the limit still counts as fresh because the test is strictly
            // greater.
            if ((System.currentTimeMillis() - local.getCacheTime())
                    > getUnitSetting().getCacheSeconds() * 1000) {
                Logger2.debug$default(Logger2.INSTANCE, "reward video local cache is expired", null, 2, null);
                // The expired offer is passed to trackImpression before the new server request
                // starts.
                cache.trackImpression(local);
                Logger2.debug$default(Logger2.INSTANCE, "reward video after remove cache to request from serve", null, 2, null);
                requestFromServer();
            } else {
                Logger2.debug$default(Logger2.INSTANCE, "reward video local cache is valid", null, 2, null);
                // With fromServer false, a cache hit logs only the load-success event, not the
                // preload-success one.
                dispatchAd(local, false);
            }
            return;
        }
        Logger2.debug$default(Logger2.INSTANCE, "reward video request from server", null, 2, null);
        requestFromServer();
    }

    /**
     * Starts the request through the superclass default-argument helper, then logs the preload
     * event that the rx_pre_load_rv success and failure events pair with.
     */
    private void requestFromServer() {
        RemoteAdUnit.requestFromServer$default(this, null, 1, null);
        AnalyticsLogger.logUnitEvent(
                "rx_pre_load_rv",
                adUnitId,
                String.valueOf(getTemplate().getTemplateId()),
                "",
                requestId,
                null
        );
    }

    @Override
    public int getAdType() {
        return 94;
    }

    /**
     * On a server failure, status 2 also ends the requesting state, so the next refresh can run.
     * The failure is logged under both the preload and the load event names.
     */
    @Override
    public void deliverResult(@NonNull String what, @NonNull PlayerError error) {
        // status 2: no offer
        super.setCacheStatus(2);
        adListener.onError(adInfo, error);
        String templateId = String.valueOf(getTemplate().getTemplateId());
        AnalyticsLogger.logFailure(
                "rx_pre_load_rv_failure", adUnitId, templateId, "", requestId, error.getMsg());
        AnalyticsLogger.logFailure(
                "rx_load_rv_failure", adUnitId, templateId, "", requestId, error.getMsg());
    }

    @Override
    public void saveAdInfo(@NonNull String what, @NonNull String json) throws JSONException {
        OfferRewardVideo offer = new OfferRewardVideo();
        JSONArray jsonArray = new JSONArray(json);
        // Only the first element of the reply array is used. An empty array makes getJSONObject
        // throw JSONException out of this method, with the status still at requesting.
        offer.fromJson(jsonArray.getJSONObject(0));
        offer.setUnitId(adUnitId);
        offer.setRequestId(requestId);
        // An offer with an empty video URL counts as no offer: the status becomes 2, the listener
        // gets an error and nothing is cached.
        if (offer.getVideoUrl().length() == 0) {
            super.setCacheStatus(2);
            adListener.onError(adInfo, PlayerError.Companion.noOffer());
            return;
        }
        // The offer is saved before dispatch, so a later refresh within the cache period can find
        // it locally.
        OfferVideoManager.INSTANCE.saveVideo(offer);
        dispatchAd(offer, true);
    }

    /**
     * Reports success only when SourceFactoryHolder already has the video URL cached; otherwise
     * the result is left to the preload callback.
     */
    private void dispatchAd(@NonNull OfferRewardVideo offer, boolean fromServer) {
        Context context = SdkManager.getInstance().getContext();
        SourceFactoryHolder holder = SourceFactoryHolder.INSTANCE;
        if (holder.isCached(context, offer.getVideoUrl())) {
            // status 1: ready
            super.setCacheStatus(1);
            adListener.onLoaded(adInfo, getController());
            AnalyticsLogger.logUnitEvent(
                    "rx_load_rv_success",
                    adUnitId,
                    String.valueOf(getTemplate().getTemplateId()),
                    offer.getOfferId(),
                    requestId,
                    null
            );
            if (fromServer) {
                AnalyticsLogger.logUnitEvent(
                        "rx_pre_load_rv_success",
                        adUnitId,
                        String.valueOf(getTemplate().getTemplateId()),
                        offer.getOfferId(),
                        requestId,
                        null
                );
            }
            return;
        }
        VideoPreloader preloader = holder.getPreloader(context);
        // The 0 and the mask 4 fill the default-argument form of preload. The status stays at
        // requesting while the preload runs, so any refresh during it is refused.
        VideoPreloader.preload$default(preloader, context, offer.getVideoUrl(), 0,
                new LoadResultCallback(this, offer, fromServer), 4, null);
    }

    private void superSetCacheStatus(int status) {
        super.setCacheStatus(status);
    }
}
