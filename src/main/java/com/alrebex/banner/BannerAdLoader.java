package com.alrebex.banner;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import ad.setting.RemoteAdUnit;
import ads.AdInfo;
import ads.AdLoader;
import app.analytics.AnalyticsLogger;
import app.offer.OfferBannerManager;
import com.alrebex.PlayerError;
import com.alrebex.SdkState;
import kotlin.Lazy;
import kotlin.LazyKt;
import offer.OfferBanner;

/**
 * Loads one banner unit: a cached offer still within the unit's cache time, else one from the ad
 * server; the offer is handed to the listener as an RXBannerView. Cache status 3 marks a load in
 * flight, 1 a loaded banner and 2 a failed load.
 */
final class BannerAdLoader extends RemoteAdUnit {
    private final Context context;
    private final String unitId;
    private final AdLoader.Listener listener;
    private final Lazy<AdInfo> adInfo = LazyKt.lazy(new BannerInfoInitializer(this));
    private String requestId = "";

    BannerAdLoader(Context context, String unitId, double price, AdLoader.Listener listener) {
        super(unitId, price);
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    static String getUnitId(BannerAdLoader loader) {
        return loader.unitId;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    void load() {
        refresh();
        requestId = buildRequestKey();
        String templateId = String.valueOf(getTemplate().getTemplateId());
        AnalyticsLogger.logUnitEvent("rx_load_banner", unitId, templateId, "", requestId, null);
        if (!SdkState.INSTANCE.isInitialized()) {
            listener.onError(adInfo.getValue(), PlayerError.Companion.sdkNotInitialized());
            AnalyticsLogger.logFailure("rx_load_banner_failure", unitId, templateId, "", requestId, "sdk not init");
            return;
        }
        if (getCacheStatus() == 3) {
            listener.onError(adInfo.getValue(), PlayerError.Companion.alreadyRequesting());
            AnalyticsLogger.logFailure("rx_load_banner_failure", unitId, templateId, "", requestId, "current requesting");
            return;
        }
        setCacheStatus(3);
        OfferBanner cached = OfferBannerManager.INSTANCE.getOfferForUnit(unitId);
        if (cached != null && !cached.isExpired(getUnitSetting().getCacheTime())) {
            deliver(cached);
        } else {
            RemoteAdUnit.requestFromServer$default(this, null, 1, null);
        }
    }

    @Override
    public void deliverResult(String what, PlayerError error) {
        setCacheStatus(2);
        listener.onError(adInfo.getValue(), error);
        AnalyticsLogger.logFailure("rx_load_banner_failure", unitId, String.valueOf(getTemplate().getTemplateId()), "",
                requestId, error.getMsg());
    }

    @Override
    public void saveAdInfo(String what, String json) throws JSONException {
        OfferBanner offer = new OfferBanner();
        offer.fromJson(new JSONArray(json).getJSONObject(0));
        offer.setUnitId(unitId);
        offer.setRequestId(requestId);
        if (!offer.hasContent()) {
            deliverResult(what, PlayerError.Companion.emptyAd());
            return;
        }
        OfferBannerManager.INSTANCE.saveOffer(offer);
        deliver(offer);
    }

    private void deliver(OfferBanner offer) {
        setCacheStatus(1);
        listener.onLoaded(adInfo.getValue(), new RXBannerView(context, offer, requestId));
        AnalyticsLogger.logUnitEvent("rx_load_banner_success", unitId, String.valueOf(getTemplate().getTemplateId()),
                offer.getOfferId(), requestId, null);
    }
}
