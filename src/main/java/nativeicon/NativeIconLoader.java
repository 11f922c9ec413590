/*
 * Loads one icon offer for an ad unit and reports it to a load listener as a new NativeIconAd. A
 * refresh is refused when the SDK is not initialized or a load is already running. Otherwise it
 * starts a timeout, marks the load as running, and either serves a cached offer that matches the
 * unit's current setting or asks the server. Replies arrive in saveAdInfo, server errors in
 * deliverResult and the timeout in onTimeout, and these failures all end in handleFailure. After a
 * timeout, the loaded flag stops any later success report and any failure report that goes through
 * handleFailure.
 */
package nativeicon;

import ads.AdInfo;
import ad.core.AdLoader;
import ad.setting.RemoteAdUnit;
import app.analytics.AnalyticsLogger;
import app.offer.OfferNativeIconManager;
import com.alrebex.PlayerError;
import com.alrebex.SdkState;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import offer.NativeEntity;
import org.json.JSONException;

public final class NativeIconLoader extends RemoteAdUnit {
    @NonNull
    private final Lazy adInfoHolder;
    @NonNull
    private final AdLoader.LoadListener loadListener;
    /**
     * This flag is set only by a timeout and never cleared here. A true value means the caller has
     * already been told the load failed.
     */
    @NonNull
    private final AtomicBoolean loaded;
    /**
     * Holds the request id of the current load; the success and failure logs and each created
     * NativeIconAd read it.
     */
    @Nullable
    private String requestId;
    @NonNull
    private final String unitId;

    public NativeIconLoader(@NonNull String mUnitId, double ratio, @NonNull AdLoader.LoadListener mLoadListener) {
        super(mUnitId, ratio);
        Intrinsics.checkNotNullParameter(mUnitId, "mUnitId");
        Intrinsics.checkNotNullParameter(mLoadListener, "mLoadListener");
        this.unitId = mUnitId;
        this.loadListener = mLoadListener;
        this.adInfoHolder = LazyKt.lazy(new LoadAdInfoFactory(this));
        this.loaded = new AtomicBoolean(false);
    }

    public static final String getUnitId(NativeIconLoader iconLoader) {
        return iconLoader.unitId;
    }

    @Override // ad.setting.RemoteAdUnit
    public int getAdType() {
        return 4;
    }

    @Override // ad.setting.RemoteAdUnit
    public void refresh() {
        super.refresh();
        // Each refresh makes a new key, but the key becomes the current request id only when the
        // load is not rejected as busy.
        String requestId = buildRequestKey();
        AnalyticsLogger.logUnitEvent("rx_load_native_icon", this.unitId, "", null, requestId, null);
        if (!SdkState.INSTANCE.isInitialized()) {
            // Stored first so the failure log carries this refresh's id.
            this.requestId = requestId;
            handleFailure(PlayerError.Companion.notInitialized(), false);
        } else if (getCacheStatus() == 3) {
            // Reported here, not through handleFailure, so the running load keeps its request id,
            // its timeout and its busy status.
            logLoadFailure(PlayerError.Companion.busy(), requestId);
            this.loadListener.onLoadFailed(getAdInfo(), PlayerError.Companion.busy());
        } else {
            this.requestId = requestId;
            // The timeout is started and the busy status set before the cache is checked, so even
            // a cache hit passes through the busy status.
            startTimeout(5000L);
            setCacheStatus(3);
            NativeEntity cachedOffer = findCachedOffer();
            Unit cacheResult = null;
            if (cachedOffer != null) {
                // After a timeout, a cached offer is still found but nothing is reported. It still
                // counts as served, so no server request follows.
                if (!this.loaded.get()) {
                    String offerId = cachedOffer.getOfferId();
                    Map<String, Object> params = new LinkedHashMap<>();
                    // is_cache tells a cache hit from a server reply in the success log.
                    params.put("is_cache", true);
                    AnalyticsLogger.logUnitEvent("rx_load_native_icon_success", this.unitId, "", offerId, this.requestId, params);
                    resetQueue();
                    AdLoader.LoadListener loadListener = this.loadListener;
                    AdInfo adInfo = getAdInfo();
                    String currentRequestId = this.requestId;
                    Intrinsics.checkNotNull(currentRequestId);
                    NativeIconInfo create = NativeIconInfo.Companion.create(cachedOffer);
                    // Throws NullPointerException if the cached offer yields no icon info.
                    Intrinsics.checkNotNull(create);
                    loadListener.onLoaded(adInfo, new NativeIconAd(currentRequestId, create));
                    // Status 1 is set only after the listener has returned.
                    setCacheStatus(1);
                }
                cacheResult = Unit.INSTANCE;
            }
            // cacheResult stays null only when no matching cached offer exists; the server is then
            // asked with default arguments.
            if (cacheResult == null) {
                RemoteAdUnit.requestFromServer$default(this, null, 1, null);
            }
        }
    }

    @Override // ad.setting.RemoteAdUnit
    public void saveAdInfo(@NonNull String what, @NonNull String json) throws JSONException {
        Intrinsics.checkNotNullParameter(what, "what");
        Intrinsics.checkNotNullParameter(json, "json");
        NativeEntity parse = NativeEntity.Companion.parse(this.unitId, json);
        if (parse.isValid()) {
            // The offer is saved even after a timeout, so the next refresh of this unit can serve
            // it from the cache.
            OfferNativeIconManager.INSTANCE.saveOffer(parse);
            if (!this.loaded.get()) {
                String offerId = parse.getOfferId();
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("is_cache", false);
                AnalyticsLogger.logUnitEvent("rx_load_native_icon_success", this.unitId, "", offerId, this.requestId, params);
                resetQueue();
                AdLoader.LoadListener loadListener = this.loadListener;
                AdInfo adInfo = getAdInfo();
                String requestId = this.requestId;
                // Throws if no refresh has set a request id before this reply.
                Intrinsics.checkNotNull(requestId);
                NativeIconInfo create = NativeIconInfo.Companion.create(parse);
                Intrinsics.checkNotNull(create);
                loadListener.onLoaded(adInfo, new NativeIconAd(requestId, create));
                super.setCacheStatus(1);
            }
        } else {
            // An invalid reply fails the load like a server error, not like a timeout.
            handleFailure(PlayerError.Companion.invalidResponse(), false);
        }
    }

    @Override // ad.setting.RemoteAdUnit
    public void deliverResult(@NonNull String what, @NonNull PlayerError error) {
        Intrinsics.checkNotNullParameter(what, "what");
        Intrinsics.checkNotNullParameter(error, "error");
        handleFailure(error, false);
    }

    @Override // ad.setting.RemoteAdUnit
    protected void onTimeout() {
        handleFailure(PlayerError.Companion.unknownError(), true);
    }

    private final NativeEntity findCachedOffer() {
        NativeEntity offerForUnit = OfferNativeIconManager.INSTANCE.getOfferForUnit(this.unitId);
        // An offer saved under an older setting id of the unit is ignored, which sends the refresh
        // to the server.
        if (offerForUnit == null || !offerForUnit.matchesSetting(getUnitSetting().getSettingId())) {
            return null;
        }
        return offerForUnit;
    }

    private final void handleFailure(PlayerError error, boolean timeout) {
        // Queue and status are reset on every failure, even after a timeout; only the reporting is
        // skipped.
        resetQueue();
        setCacheStatus(2);
        if (!this.loaded.get()) {
            if (timeout) {
                // Example: the timeout fires and the listener gets unknownError once. A server
                // reply that arrives later is saved to the cache but never reported.
                this.loaded.set(true);
                AnalyticsLogger.logUnitEvent("rx_load_native_icon_timeout", this.unitId, "", null, this.requestId, null);
            } else {
                logLoadFailure(error, this.requestId);
            }
            this.loadListener.onLoadFailed(getAdInfo(), error);
        }
    }

    private void logLoadFailure(PlayerError error, String requestId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("reason", error.toString());
        AnalyticsLogger.logUnitEvent("rx_load_native_icon_failure", this.unitId, "", null, requestId, params);
    }

    private final AdInfo getAdInfo() {
        return (AdInfo) this.adInfoHolder.getValue();
    }
}
