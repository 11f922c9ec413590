/*
 * Loads one splash offer for a unit under a deadline and reports the outcome to the
 * SplashListener. refresh() refuses the load when the SDK is uninitialized or a request is already
 * running. Otherwise it uses a cached offer from OfferSplashManager, or sends a server request and
 * arms the timeout. When an offer is found, the ready status is set and the offer's image is
 * preloaded on TaskExecutor; SplashLoadCallback then reports onLoaded unless timedOut is set.
 * Failures pass through notifyFailure, which holds back onError once a timeout has been reported.
 */
package com.alrebex.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.setting.RemoteAdUnit;

import android.content.Context;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;
import com.alrebex.SdkState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ads.AdInfo;
import api.AdListeners;

import app.analytics.AnalyticsLogger;
import app.offer.OfferSplashManager;

import tasks.TaskExecutor;
import image.ImageLoader;

import offer.OfferSplash;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Loads splash offers for a single placement, handling cache lookups, server work, and timeout.
 */
public final class SplashAdLoader extends RemoteAdUnit {

    private final String adUnitId;
    private final AdListeners.SplashListener listener;
    /** Seconds to wait for the server before reporting a timeout. */
    private final int timeoutSeconds;
    /**
     * Set only by onTimeout and cleared on each refresh. SplashLoadCallback and notifyFailure read
     * it, so once a timeout is reported the listener hears neither success nor error.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    private final Lazy<AdInfo> adInfoLazy;
    @Nullable
    private String requestId;

    /** Default-argument form: bit 2 of {@code mask} replaces the timeout with 5 seconds. */
    public SplashAdLoader(String unitId,
                          int timeoutSeconds,
                          double templateId,
                          AdListeners.SplashListener listener,
                          int mask,
                          DefaultConstructorMarker marker) {
        // For example, mask 2 with timeoutSeconds 0 gives 5 seconds, while mask 0 keeps the passed
        // value. Other mask bits do not change the result.
        this(unitId, (mask & 2) != 0 ? 5 : timeoutSeconds, templateId, listener);
    }

    public SplashAdLoader(@NonNull String unitId,
                          int timeoutSeconds,
                          double templateId,
                          @NonNull AdListeners.SplashListener listener) {
        super(unitId, templateId);
        this.adUnitId = unitId;
        this.timeoutSeconds = timeoutSeconds;
        this.listener = listener;
        // Built on the first getAdInfo() call, so every callback of this loader receives the same
        // AdInfo object.
        this.adInfoLazy = LazyKt.lazy(() -> new AdInfo(adUnitId));
    }

    private AdInfo getAdInfo() {
        return adInfoLazy.getValue();
    }

    @Override
    public void refresh() {
        super.refresh();
        // A new key is built for each refresh, before any check, so even refused attempts log
        // under their own id.
        requestId = buildRequestKey();
        AnalyticsLogger.logUnitEvent(
                "rx_load_splash", adUnitId,
                String.valueOf(getTemplate().getTemplateId()), null, requestId, null);
        // Cleared before the checks, so a timeout from an earlier attempt does not silence this
        // attempt's error report.
        timedOut.set(false);

        if (!SdkState.INSTANCE.isInitialized()) {
            // This sets status 2 through notifyFailure. Status 2 does not block later refreshes,
            // because only status 3 is refused.
            notifyFailure(PlayerError.Companion.notInitialized());
            return;
        }
        // status 3: a request is already running; it keeps its timeout and its status, so the
        // refusal is reported here rather than through notifyFailure
        if (getCacheStatus() == 3) {
            listener.onError(getAdInfo(), PlayerError.Companion.requesting());
            logLoadFailure(PlayerError.Companion.requesting());
            return;
        }
        // Set before the cache lookup, so overlapping refreshes are refused by the check above.
        super.setCacheStatus(3);

        OfferSplashManager cacheManager = OfferSplashManager.INSTANCE;
        OfferSplash cached = cacheManager.loadSplashOffer(getUnitSetting(), adUnitId);
        // A cache hit skips both the server request and the timeout.
        if (cached != null) {
            showOffer(cached, true);
            return;
        }
        RemoteAdUnit.requestFromServer$default(this, null, 1, null);
        // The timeout is armed only for the server path and converted to milliseconds, so 5
        // seconds becomes 5000. The long literal makes the product a long, so large values do not
        // overflow int.
        startTimeout(timeoutSeconds * 1000L);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public void saveAdInfo(@NonNull String what, @NonNull String result) {
        OfferSplash offer = OfferSplash.Companion.parserOfferWrapFromJSON(adUnitId, result);
        // A null parse result is reported as noOffer and nothing is cached.
        if (offer != null) {
            // The offer is saved before it is shown, so a later refresh can find it in the cache.
            OfferSplashManager.INSTANCE.saveSplash(offer);
            showOffer(offer, false);
        } else {
            notifyFailure(PlayerError.Companion.noOffer());
        }
    }

    @Override
    public void deliverResult(@NonNull String what, @NonNull PlayerError error) {
        // Server errors share notifyFailure, so after a timeout they are logged but not sent to
        // the listener.
        notifyFailure(error);
    }

    /**
     * A timeout is ignored once the load has finished. Otherwise timedOut is set before the
     * superclass and the listener are told, so a success or failure that arrives later stays
     * silent toward the listener.
     */
    @Override
    protected void onTimeout() {
        // status 1: ready, status 2: failed
        if (getCacheStatus() == 1
                || getCacheStatus() == 2) {
            return;
        }
        timedOut.set(true);
        super.onTimeout();
        listener.onTimeout(getAdInfo());
        AnalyticsLogger.logUnitEvent(
                "rx_load_splash_timeout", adUnitId,
                String.valueOf(getTemplate().getTemplateId()), null, requestId,
                new LinkedHashMap<String, Object>(1) {{
                    put("reason", "Ad Load Timeout");
                }}
        );
    }

    private void showOffer(@NonNull OfferSplash offer, final boolean isCache) {
        resetQueue();
        // Status 1 is set before the image preload, so a timeout that fires during the preload is
        // ignored by onTimeout, while onLoaded still waits for the preload.
        setCacheStatus(1);
        // The image preload is posted to TaskExecutor, and the success event is logged right after
        // posting, before the image has finished.
        TaskExecutor.post(() -> openOfferSplash(offer, this));
        AnalyticsLogger.logUnitEvent("rx_load_splash_success",
                adUnitId,
                String.valueOf(getTemplate().getTemplateId()), offer.getOfferId(), requestId,
                new LinkedHashMap<String, Object>(1) {{
                    put("is_cache", isCache);
                }});
    }

    private static void openOfferSplash(OfferSplash offerSplash, SplashAdLoader splashAdLoader) {
        Intrinsics.checkNotNullParameter(offerSplash, "$offer");
        Intrinsics.checkNotNullParameter(splashAdLoader, "this$0");
        String preloadImageUrl = offerSplash.getPreloadImageUrl();
        Context context = SdkManager.getInstance().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getInstance().context");
        // The callback reports onLoaded whatever the boolean preload result is, as long as no
        // timeout has been recorded.
        ImageLoader.preload(preloadImageUrl, context, new SplashLoadCallback(splashAdLoader));
    }

    /**
     * Common failure exit: status 2 ends the requesting state so a new refresh is allowed. The
     * error reaches the listener only if no timeout was reported, but the failure event is always
     * logged, with the error's toString() as the reason.
     */
    private void notifyFailure(@NonNull PlayerError error) {
        resetQueue();
        super.setCacheStatus(2);
        if (!timedOut.get()) {
            listener.onError(getAdInfo(), error);
        }
        logLoadFailure(error);
    }

    private void logLoadFailure(@NonNull PlayerError error) {
        AnalyticsLogger.logUnitEvent(
                "rx_load_splash_failure", adUnitId,
                String.valueOf(getTemplate().getTemplateId()),
                null, requestId,
                new LinkedHashMap<String, Object>(1) {{
                    put("reason", error.toString());
                }}
        );
    }

    /**
     * Static bridges used by SplashLoadCallback, which runs outside this instance's methods.
     */
    public static final AdInfo adInfoOf(SplashAdLoader splashAdLoader) {
        return splashAdLoader.getAdInfo();
    }

    public static final AdListeners.SplashListener listenerOf(SplashAdLoader splashAdLoader) {
        return splashAdLoader.listener;
    }

    public static final String requestIdOf(SplashAdLoader splashAdLoader) {
        return splashAdLoader.requestId;
    }

    public static final String unitIdOf(SplashAdLoader splashAdLoader) {
        return splashAdLoader.adUnitId;
    }

    public static final AtomicBoolean timedOutOf(SplashAdLoader splashAdLoader) {
        return splashAdLoader.timedOut;
    }
}
