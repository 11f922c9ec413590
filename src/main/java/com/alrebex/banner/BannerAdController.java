/*
 * Records the life of one banner ad in analytics and passes each stage on to an optional
 * BannerListener. Every logged event carries the request id and template id fixed at construction.
 * The notify methods log first and then call the listener, if one was set through
 * setEventListener. A show also fires the offer's impression tracking URLs and queries
 * OfferBannerManager. A click starts OfferClickHandler and fires the click tracking URLs, the
 * latter at most once per controller.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import webview.WebViewRecycler;
import click.OfferClickHandler;
import android.view.View;
import app.analytics.AnalyticsLogger;
import app.offer.OfferBannerManager;
import app.util4.Logger2;
import com.alrebex.PlayerError;
import com.alrebex.SdkManager;
import com.alrebex.adlibrary.web.webview.RBaseWebView;
import kotlin.jvm.internal.Intrinsics;
import ads.AdInfo;
import bannerads.BannerListener;
import net.prinorix.RequestSender;
import offer.OfferBanner;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public final class BannerAdController {
    @NonNull
    private final String requestId;
    @NonNull
    private final String templateId;
    @Nullable
    private BannerListener listener;
    /**
     * Set by the first reportClick and never cleared. The click tracking URLs and the
     * rx_banner_notice event therefore go out at most once per controller, while rx_banner_click
     * is logged on every notifyClick.
     */
    private boolean clickReported;

    public BannerAdController(@NonNull String requestId, @NonNull String templateId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(templateId, "mTemplateId");
        this.requestId = requestId;
        this.templateId = templateId;
    }

    /**
     * Static accessors let code that holds a controller read its private ids; passing null throws
     * NullPointerException.
     */
    public static final String getTemplateId(BannerAdController controller) {
        return controller.templateId;
    }

    public static final String getRequestId(BannerAdController controller) {
        return controller.requestId;
    }

    /**
     * 上报点击跟踪链接, 只上报一次.
     */
    private void reportClick(OfferBanner bannerOffer) {
        try {
            if (clickReported) return;
            // The flag is raised before the URL list is parsed, so a malformed list is not retried
            // on a later click.
            clickReported = true;
            // log
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("jump_url", bannerOffer.getClickUrl());
            params.put("open_type", bannerOffer.getOpenType());
            AnalyticsLogger.logUnitEvent("rx_banner_notice", bannerOffer.getUnitId(), templateId, bannerOffer.getOfferId(), requestId, params);
            // click tracking urls
            JSONArray clickUrl = new JSONArray(bannerOffer.getNoticeUrl());
            int len = clickUrl.length();
            for (int i = 0; i < len; i++) {
                // A JSONException partway through stops the loop; URLs before it have already been
                // sent.
                String url = clickUrl.getString(i);
                Logger2.debug(Logger2.INSTANCE, "on track click " + url, null, 2, null);
                RequestSender.INSTANCE.sendRequest(url);
            }
        } catch (JSONException e) {
            // .. ignore
        }
    }

    /**
     * 上报曝光跟踪链接.
     */
    private void reportImpression(OfferBanner bannerOffer) {
        try {
            // Unlike reportClick this has no once-only guard, so every notifyShow sends the
            // impression URLs again.
            JSONArray impUrl = new JSONArray(bannerOffer.getImpressionUrl());
            int len = impUrl.length();
            for (int i = 0; i < len; i++) {
                String url = impUrl.getString(i);
                Logger2.debug(Logger2.INSTANCE, "on track impress " + url, null, 2, null);
                RequestSender.INSTANCE.sendRequest(url);
            }
        } catch (JSONException e) {
            // .. ignore
        }
    }

    /**
     * Used when no offer is at hand. It logs the same rx_banner_render_failure event as
     * notifyRenderFailed, but with an empty offer id and the unit id taken from the AdInfo.
     */
    public final void onRenderFailure(@NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("reason", pError.getMsg());
        AnalyticsLogger.logUnitEvent("rx_banner_render_failure", pAdInfo.getUnitId(), templateId, "",
                requestId, params);
        // Read into a local so the null check and the call see the same listener even if
        // setEventListener runs in between.
        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onRenderFailure(pAdInfo, pError);
        }
    }

    /**
     * Replaces any earlier listener; until this is called, the notify methods only log.
     */
    public final void setEventListener(@NonNull BannerListener pEventListener) {
        Intrinsics.checkNotNullParameter(pEventListener, "pEventListener");
        listener = pEventListener;
    }

    public final void notifyShow(@NonNull OfferBanner pOfferBanner, @NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        // A non-empty adm picks rx_banner_adm_show with the markup as a parameter; an empty string
        // falls through to rx_banner_show with no parameters.
        if (pOfferBanner.getAdm().length() > 0) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("adm", pOfferBanner.getAdm());
            AnalyticsLogger.logUnitEvent("rx_banner_adm_show", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, params);
        } else {
            AnalyticsLogger.logUnitEvent("rx_banner_show", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, null);
        }
        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onShow(pAdInfo);
        }
        // Tracking and the offer query run after the listener's onShow and do not depend on a
        // listener being set.
        reportImpression(pOfferBanner);
        recordOffer(pOfferBanner);
    }

    public final void notifyClick(@NonNull OfferBanner pOfferBanner, @NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("jump_url", pOfferBanner.getClickUrl());
        params.put("open_type", pOfferBanner.getOpenType());
        AnalyticsLogger.logUnitEvent("rx_banner_click", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, params);

        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onClick(pAdInfo);
        }

        // A fresh handler is built for each click with the SDK context and the offer's unit id;
        // RXBannerClickListener gets the offer and this controller.
        new OfferClickHandler(SdkManager.getInstance().getContext(), pOfferBanner.getUnitId())
                .handleClick(pOfferBanner, new RXBannerClickListener(pOfferBanner, this));
        // Runs after handleClick, so click handling has begun before any tracking URL is sent.
        reportClick(pOfferBanner);
    }

    private void recordOffer(OfferBanner bannerOffer) {
        OfferBannerManager offerBannerManager = OfferBannerManager.INSTANCE;
        offerBannerManager.hasOffer(bannerOffer.getOfferId(), bannerOffer.getUnitId());
    }

    public final void notifyRender(@NonNull OfferBanner pOfferBanner) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        AnalyticsLogger.logUnitEvent("rx_banner_render", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, null);
    }

    public final void notifyClose(@NonNull OfferBanner pOfferBanner, @NonNull AdInfo pAdInfo, @Nullable RBaseWebView pWebView) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        AnalyticsLogger.logUnitEvent("rx_banner_close", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, null);
        // The web view is recycled before the listener's onClose; a null view skips recycling.
        if (pWebView != null) {
            WebViewRecycler.INSTANCE.recycle(pWebView);
        }
        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onClose(pAdInfo);
        }
    }

    /**
     * Same event name as onRenderFailure, but with the offer's unit id and offer id.
     */
    public final void notifyRenderFailed(@NonNull OfferBanner pOfferBanner, @NonNull AdInfo pAdInfo, @NonNull PlayerError pError) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("reason", pError.getMsg());
        AnalyticsLogger.logUnitEvent("rx_banner_render_failure", pOfferBanner.getUnitId(), templateId,
                pOfferBanner.getOfferId(), requestId, params);
        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onRenderFailure(pAdInfo, pError);
        }
    }

    /**
     * Logs render success and hands the rendered view to the listener; with no listener the view
     * goes nowhere from here.
     */
    public final void notifyRenderSuccess(@NonNull OfferBanner pOfferBanner, @NonNull View pView) {
        Intrinsics.checkNotNullParameter(pOfferBanner, "pOfferBanner");
        Intrinsics.checkNotNullParameter(pView, "pView");
        AnalyticsLogger.logUnitEvent("rx_banner_render_success", pOfferBanner.getUnitId(), templateId, pOfferBanner.getOfferId(), requestId, null);
        BannerListener bannerListener = listener;
        if (bannerListener != null) {
            bannerListener.onRenderSuccess(pView);
        }
    }
}
