/*
 * Reports the lifecycle of one native offer: each track method logs an analytics event tagged with
 * the tracker's request id and template id, and most also forward to the optional
 * NativeAdListener. trackShow also fires every impression URL. trackClick hands the click to
 * ClickHandler together with a NativeJumpListener and fires the click tracking URLs at most once
 * per tracker. Until setListener is called, events are only logged.
 */
package com.alrebex.nativead;

import android.view.View;

import app.analytics.AnalyticsLogger;

import app.offer.OfferNativeManager;

import app.util4.Logger2;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;

import kotlin.jvm.internal.Intrinsics;

import ads.AdInfo;

import net.prinorix.RequestSender;

import callbacks.NativeAdListener;

import offer.OfferNative;

import click.ClickHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class NativeAdTracker {
    /**
     * Set only after the whole notice URL list has been sent, so a list that fails to parse is
     * tried again on the next click.
     */
    private boolean noticeSent;
    @Nullable
    private NativeAdListener listener;
    @NonNull
    private final String requestId;
    @NonNull
    private final String templateId;

    public NativeAdTracker(@NonNull String requestId, @NonNull String mTemplateId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(mTemplateId, "mTemplateId");
        this.requestId = requestId;
        this.templateId = mTemplateId;
    }

    /**
     * Static getters that NativeJumpListener uses to tag jump events with this tracker's ids.
     */
    public static final String getTemplateId(NativeAdTracker tracker) {
        return tracker.templateId;
    }

    public static final String getRequestId(NativeAdTracker tracker) {
        return tracker.requestId;
    }

    /**
     * Impression URLs are stored as a JSON array string, so an array of two entries gives two
     * requests. There is no once-only guard here, so each trackShow sends them again.
     */
    private final void trackImpression(OfferNative offer) {
        try {
            JSONArray array = new JSONArray(offer.getImpressionUrl());
            int i = 0;
            int length = array.length();
            while (i < length) {
                String url = array.getString(i);
                Logger2.debug$default(Logger2.INSTANCE, "on track impress " + url, null, 2, null);
                RequestSender.instance.sendRequest(url);
                i++;
            }
        } catch (JSONException ignored) {
            // Unparseable tracking list: nothing is sent.
        }
    }

    public final void trackShow(@NonNull OfferNative pOfferNative, @NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        // Logs first, then notifies the listener, then fires impressions, so the listener callback
        // runs before any impression request is issued.
        AnalyticsLogger.logUnitEvent("rx_native_show", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, null);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onShow(pAdInfo);
        }
        this.trackImpression(pOfferNative);
        recordOfferShown(pOfferNative);
    }

    /**
     * Used when no offer is at hand: the unit id comes from AdInfo and the offer id is logged as
     * empty.
     */
    public final void trackRenderFailureForAd(@NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        AnalyticsLogger.logUnitEvent("rx_native_render_failure", pAdInfo.getUnitId(), this.templateId, "", this.requestId, null);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onRenderFailure(pAdInfo, pError);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public final void setListener(@NonNull NativeAdListener pListener) {
        Intrinsics.checkNotNullParameter(pListener, "pListener");
        this.listener = pListener;
    }

    public final void trackClose(@NonNull OfferNative pOfferNative, @NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        AnalyticsLogger.logUnitEvent("rx_native_close", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, null);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onClose(pAdInfo);
        }
    }

    public final void trackClick(@NonNull OfferNative pOfferNative, @NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        // LinkedHashMap keeps jump_url ahead of open_type in the logged extras.
        Map map = new LinkedHashMap();
        map.put("jump_url", pOfferNative.getClickUrl());
        map.put("open_type", pOfferNative.getOpenType());
        AnalyticsLogger.logUnitEvent("rx_native_click", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, map);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onClick(pAdInfo);
        }
        // A new ClickHandler is made for each click with the SDK context, and its jump outcomes go
        // to a NativeJumpListener bound to this offer and tracker.
        ClickHandler clickHandler = new ClickHandler(SdkManager.getInstance().getContext(), pOfferNative.getUnitId());
        clickHandler.handleClick(pOfferNative, new NativeJumpListener(pOfferNative, this));
        // Click tracking runs after the listener has been told and click handling has started.
        this.trackNotice(pOfferNative);
    }

    private final void trackNotice(OfferNative offer) {
        try {
            if (!this.noticeSent) {
                Map map = new LinkedHashMap();
                map.put("jump_url", offer.getClickUrl());
                map.put("open_type", offer.getOpenType());
                AnalyticsLogger.logUnitEvent("rx_native_notice", offer.getUnitId(), this.templateId, offer.getOfferId(), this.requestId, map);
                // The notice URL field holds the JSON array of click tracking URLs.
                JSONArray array = new JSONArray(offer.getNoticeUrl());
                int i = 0;
                int length = array.length();
                while (i < length) {
                    String url = array.getString(i);
                    Logger2.debug$default(Logger2.INSTANCE, "on track click " + url, null, 2, null);
                    RequestSender.instance.sendRequest(url);
                    i++;
                }
                this.noticeSent = true;
            }
        } catch (JSONException ignored) {
            // Unparseable tracking list: the notice stays unsent.
        }
    }

    /**
     * Only logs; no listener call is made.
     */
    public final void trackRender(@NonNull OfferNative pOfferNative) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        AnalyticsLogger.logUnitEvent("rx_native_render", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, null);
    }

    /**
     * Same as trackRenderFailureForAd, but logs the offer's own unit id and offer id.
     */
    public final void trackRenderFailure(@NonNull OfferNative pOfferNative, @NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        AnalyticsLogger.logUnitEvent("rx_native_render_failure", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, null);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onRenderFailure(pAdInfo, pError);
        }
    }

    /**
     * onRenderSuccess receives the rendered view rather than AdInfo.
     */
    public final void trackRenderSuccess(@NonNull OfferNative pOfferNative, @NonNull View pView) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(pView, "pView");
        AnalyticsLogger.logUnitEvent("rx_native_render_success", pOfferNative.getUnitId(), this.templateId, pOfferNative.getOfferId(), this.requestId, null);
        NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onRenderSuccess(pView);
        }
    }

    private final void recordOfferShown(OfferNative offer) {
        OfferNativeManager.INSTANCE.hasUniqueId(offer.getUniqueId());
    }
}
