/*
 * Rewarded video ad handle for one unit id. The constructor registers it in
 * RewardControllerRegistry, release unregisters it, and listeners given to addListener go to its
 * RewardAdListener. isReady and show both run checkSourceReady, which looks up the cached offer,
 * checks whether its video source is cached, and passes ready, request id, offer id and reason to
 * a callback. ReadyCallback only logs that result, while ShowCallback logs it and either opens the
 * player activity or reports a show failure.
 */
package com.alrebex.reward;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.setting.AdUnitSettings;

import app.analytics.AnalyticsLogger;
import app.offer.OfferVideoManager;

import ads.AdInfo;

import com.alrebex.SdkManager;
import com.alrebex.playercommon.business.SourceFactoryHolder;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import offer.AdConfig;
import offer.OfferRewardVideo;

import rewardvideo.RewardVideoAd;
import rewardvideo.RewardVideoListener;

public final class RewardVideoController extends AdUnitSettings implements RewardVideoAd {
    @NonNull
    private final String unitId;
    @NonNull
    private final AdInfo callbackInfo;
    @Nullable
    private String extraData;
    @NonNull
    private final RewardAdListener callback;

    public RewardVideoController(@NonNull String unitId, @NonNull AdInfo callbackInfo) {
        super(unitId);
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(callbackInfo, "callbackInfo");
        this.unitId = unitId;
        this.callbackInfo = callbackInfo;
        RewardControllerRegistry.INSTANCE.register(unitId, this);
        this.callback = new RewardAdListener(callbackInfo);
    }

    /**
     * These static accessors let the callbacks in this package reach the template and the unit id.
     */
    public static final AdConfig getAdEntity(RewardVideoController controller) {
        return controller.getTemplate();
    }

    public static final String getUnitId(RewardVideoController controller) {
        return controller.unitId;
    }

    @Override
    public void setCustomData(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        extraData = text;
    }

    @Override
    public int getAdType() {
        return 94;
    }

    @Override
    public boolean isReady() {
        // Returns the same ready flag that the callback has just logged.
        return checkSourceReady(new ReadyCallback(this));
    }

    @Nullable
    public final String getExtraData() {
        return this.extraData;
    }

    @NonNull
    public final AdInfo getCallbackInfo() {
        return this.callbackInfo;
    }

    @NonNull
    public final RewardAdListener getCallback() {
        return this.callback;
    }

    @Override
    public void release() {
        RewardControllerRegistry.INSTANCE.unregister(unitId);
    }

    @Override
    public void show() {
        // The ready flag is dropped here; ShowCallback acts on it instead.
        checkSourceReady(new ShowCallback(this));
    }

    @Override
    public void addListener(@NonNull RewardVideoListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.callback.setListener(listener);
    }

    /**
     * Static bridge that lets the callbacks reach the private reportReadyState; note that it takes
     * offerId before requestId.
     */
    public static final void dispatchReadyState(RewardVideoController controller,
                                 boolean fromSdk,
                                 String offerId,
                                 String requestId,
                                 boolean ready,
                                 String reason) {
        controller.reportReadyState(fromSdk, offerId, requestId, ready, reason);
    }

    private boolean checkSourceReady(Function4<? super Boolean, ? super String, ? super String, ? super String, Unit> callback) {
        // Empty-string defaults mean the callback always receives non-null strings, even when no
        // offer is cached.
        String requestId = "";
        String offerId = "";
        String reason = "";
        boolean ready = false;
        OfferRewardVideo ad = OfferVideoManager.INSTANCE.getVideo(unitId);
        if (ad != null) {
            requestId = ad.getRequestId();
            offerId = ad.getOfferId();
            SourceFactoryHolder holder = SourceFactoryHolder.INSTANCE;
            Context context = SdkManager.getInstance().getContext();
            // Throws if the SDK context is null.
            Intrinsics.checkNotNullExpressionValue(context, "getInstance().context");
            // Ready only when an offer is cached and SourceFactoryHolder reports its video source
            // cached; otherwise reason names the step that failed.
            if (holder.isCached(context, ad.getVideoSource())) {
                ready = true;
            } else {
                reason = "video source not ready";
            }
        } else {
            reason = "cache ad is null";
        }
        callback.invoke(ready, requestId, offerId, reason);
        return ready;
    }

    private void reportReadyState(boolean fromSdk, String offerId, String requestId, boolean ready, String reason) {
        String eventName = fromSdk ? "rx_rv_sdk_isReady" : "rx_rv_isReady";
        Map<String, Object> params = new HashMap<>();
        params.put("isReady", ready);
        // A ready result keeps an empty reason, so its event carries only isReady, while a failed
        // check adds the reason.
        if (reason.length() > 0) {
            params.put("reason", reason);
        }
        AnalyticsLogger.logUnitEvent(eventName, unitId, String.valueOf(getTemplate().getTemplateId()), offerId, requestId, params);
    }

    /**
     * Sets the same field as setCustomData, but also accepts null.
     */
    public final void setExtraData(@Nullable String extra) {
        this.extraData = extra;
    }
}
