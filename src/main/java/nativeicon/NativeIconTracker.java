/*
 * Logs the events of one icon ad to analytics under the request id of its load, and passes the
 * icon events on to one optional host listener. Each IconListener method logs first and forwards
 * afterwards. The JumpListener methods only log, adding the jump URL, the open type and the
 * clicked offer's unique id. Unit and offer ids in each log come from the icon info held here,
 * which the ad refreshes on each click.
 */
package nativeicon;

import ads.AdInfo;
import ad.icon.IconListener;
import ad.listener.JumpListener;
import ad.model.AdClickData;
import android.util.Log;
import app.analytics.AnalyticsLogger;
import app.offer.OfferNativeIconManager;
import app.util4.Logger2;
import com.alrebex.PlayerError;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;
import offer.model.Offer;

public final class NativeIconTracker implements IconListener, JumpListener {
    /**
     * Replaced only through setIconInfo, so between clicks the logs name the offer of the last
     * click or of the original load.
     */
    @NonNull
    private NativeIconInfo iconInfo;
    /**
     * Holds at most one host listener, and registering another replaces it. When it is null,
     * events are still logged but not forwarded.
     */
    @Nullable
    private IconListener listener;
    /**
     * Fixed at construction; it ties all of this ad's events to its load request, across icon
     * swaps.
     */
    @NonNull
    private final String requestId;

    public NativeIconTracker(@NonNull String requestId, @NonNull NativeIconInfo mNativeIconInfo) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(mNativeIconInfo, "mNativeIconInfo");
        this.requestId = requestId;
        this.iconInfo = mNativeIconInfo;
    }

    @Nullable
    public final IconListener getListener() {
        return this.listener;
    }

    /**
     * Unlike registerListener, this accepts null, which stops forwarding.
     */
    public final void setListener(@Nullable IconListener listener) {
        this.listener = listener;
    }

    /**
     * Rejects null by throwing NullPointerException, then replaces any earlier listener.
     */
    public final void registerListener(@NonNull IconListener pListener) {
        Intrinsics.checkNotNullParameter(pListener, "pListener");
        this.listener = pListener;
    }

    public final void trackClickToShow() {
        // Logged when a click starts, before any jump result arrives.
        AnalyticsLogger.logUnitEvent("rx_native_icon_click_to_show", this.iconInfo.getUnitId(), "", this.iconInfo.getOfferId(), this.requestId, null);
    }

    public final void setIconInfo(@NonNull NativeIconInfo pNativeIconInfo) {
        Intrinsics.checkNotNullParameter(pNativeIconInfo, "pNativeIconInfo");
        this.iconInfo = pNativeIconInfo;
    }

    @Override // ad.icon.IconListener
    public void onShowSuccess(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // The show result is logged before the host hears of it.
        AnalyticsLogger.logUnitEvent("rx_native_icon_click_to_show_success", this.iconInfo.getUnitId(), "", this.iconInfo.getOfferId(), this.requestId, null);
        // The hasOffer result for this offer and unit goes only to the Android info log and does
        // not change the flow.
        Log.i("Roulax_SDK", "native icon delete result " + OfferNativeIconManager.INSTANCE.hasOffer(this.iconInfo.getOfferId(), this.iconInfo.getUnitId()));
        // The listener is read into a local once, so the null check and the call use the same
        // listener.
        IconListener iconListener = this.listener;
        if (iconListener != null) {
            iconListener.onShowSuccess(adInfo);
        }
    }

    @Override // ad.icon.IconListener
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError adError) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The ids are read into locals once and reused for both the analytics event and the
        // hasOffer check.
        String unitId = this.iconInfo.getUnitId();
        String offerId = this.iconInfo.getOfferId();
        Map<String, Object> params = new LinkedHashMap<>();
        // The reason is the error's toString text, the same form the loader uses for load
        // failures.
        params.put("reason", adError.toString());
        AnalyticsLogger.logUnitEvent("rx_native_icon_click_to_show_failure", unitId, "", offerId, this.requestId, params);
        Log.i("Roulax_SDK", "native icon delete result " + OfferNativeIconManager.INSTANCE.hasOffer(offerId, unitId));
        IconListener iconListener = this.listener;
        if (iconListener != null) {
            iconListener.onShowFailed(adInfo, adError);
        }
    }

    @Override // ad.icon.IconListener
    public void onReward(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // Reward and close log the same fields and forward the AdInfo unchanged.
        AnalyticsLogger.logUnitEvent("rx_native_icon_on_reward", this.iconInfo.getUnitId(), "", this.iconInfo.getOfferId(), this.requestId, null);
        IconListener iconListener = this.listener;
        if (iconListener != null) {
            iconListener.onReward(adInfo);
        }
    }

    @Override // ad.icon.IconListener
    public void onClose(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        AnalyticsLogger.logUnitEvent("rx_native_icon_on_close", this.iconInfo.getUnitId(), "", this.iconInfo.getOfferId(), this.requestId, null);
        IconListener iconListener = this.listener;
        if (iconListener != null) {
            iconListener.onClose(adInfo);
        }
    }

    @Override // ad.icon.IconListener
    public void onRefresh(@NonNull AdInfo adInfo, @NonNull String imgUrl) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        // The image URL is only forwarded, not added to the logged event.
        AnalyticsLogger.logUnitEvent("rx_native_icon_on_refresh", this.iconInfo.getUnitId(), "", this.iconInfo.getOfferId(), this.requestId, null);
        IconListener iconListener = this.listener;
        if (iconListener != null) {
            iconListener.onRefresh(adInfo, imgUrl);
        }
    }

    @Override // ad.listener.JumpListener
    public void onClickJumpSuccess(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        // The jump error is ignored on success; only the click data feeds the log.
        Logger2.debug$default(Logger2.INSTANCE, "click onClickJumpSuccess", null, 2, null);
        String unitId = this.iconInfo.getUnitId();
        String offerId = this.iconInfo.getOfferId();
        Map<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the keys in insertion order and accepts the null values that
        // unique_id and reason may carry.
        params.put("jump_url", this.iconInfo.getJumpUrl());
        params.put("open_type", Integer.valueOf(this.iconInfo.getOpenType()));
        String uniqueId = null;
        // unique_id stays null when there is no click data or the click data carries no offer.
        if (clickData != null) {
            Offer offer = clickData.getOffer();
            if (offer != null) {
                uniqueId = offer.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        // Success logs carry no reason key.
        AnalyticsLogger.logUnitEvent("rx_native_icon_jump_success", unitId, "", offerId, this.requestId, params);
    }

    @Override // ad.listener.JumpListener
    public void onClickJumpFailure(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        Logger2.debug$default(Logger2.INSTANCE, "click onClickJumpFailure", null, 2, null);
        String unitId = this.iconInfo.getUnitId();
        String offerId = this.iconInfo.getOfferId();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", this.iconInfo.getJumpUrl());
        params.put("open_type", Integer.valueOf(this.iconInfo.getOpenType()));
        Offer offer;
        String uniqueId;
        if (clickData != null && (offer = clickData.getOffer()) != null) {
            uniqueId = offer.getUniqueId();
        } else {
            uniqueId = null;
        }
        params.put("unique_id", uniqueId);
        // reason is the jump error's message, or null when no error object is given.
        params.put("reason", error != null ? error.errorMessage : null);
        AnalyticsLogger.logUnitEvent("rx_native_icon_jump_failure", unitId, "", offerId, this.requestId, params);
    }

    /**
     * Completion is not logged.
     */
    @Override // ad.listener.JumpListener
    public void onJumpCompleted(@Nullable AdClickData clickData) {
    }

    @Override // ad.listener.JumpListener
    public void onJump2TargetSuccess(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        // The target-stage pair logs the same fields as the click-stage pair, under their own
        // event names.
        Logger2.debug$default(Logger2.INSTANCE, "click onJump2TargetSuccess", null, 2, null);
        String unitId = this.iconInfo.getUnitId();
        String offerId = this.iconInfo.getOfferId();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", this.iconInfo.getJumpUrl());
        params.put("open_type", Integer.valueOf(this.iconInfo.getOpenType()));
        String uniqueId = null;
        if (clickData != null) {
            Offer offer = clickData.getOffer();
            if (offer != null) {
                uniqueId = offer.getUniqueId();
            }
        }
        params.put("unique_id", uniqueId);
        AnalyticsLogger.logUnitEvent("rx_native_icon_jump_target_success", unitId, "", offerId, this.requestId, params);
    }

    @Override // ad.listener.JumpListener
    public void onJump2TargetFailure(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        Logger2.debug$default(Logger2.INSTANCE, "click onJump2TargetFailure", null, 2, null);
        String unitId = this.iconInfo.getUnitId();
        String offerId = this.iconInfo.getOfferId();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", this.iconInfo.getJumpUrl());
        params.put("open_type", Integer.valueOf(this.iconInfo.getOpenType()));
        Offer offer;
        String uniqueId;
        if (clickData != null && (offer = clickData.getOffer()) != null) {
            uniqueId = offer.getUniqueId();
        } else {
            uniqueId = null;
        }
        params.put("unique_id", uniqueId);
        // Only the failure variant records a reason.
        params.put("reason", error != null ? error.errorMessage : null);
        AnalyticsLogger.logUnitEvent("rx_native_icon_jump_target_failure", unitId, "", offerId, this.requestId, params);
    }
}
