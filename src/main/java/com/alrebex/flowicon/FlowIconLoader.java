package com.alrebex.flowicon;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;
import com.alrebex.SdkState;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.setting.RemoteAdUnit;
import ads.AdInfo;
import ads.AdLoader;
import app.analytics.AnalyticsLogger;
import app.offer.OfferFlowIconManager;
import image.ImageLoader;
import kotlin.Unit;
import offer.OfferFlowIcon;

// Loads the floating icon offer of a unit (ad type 5): a cached offer still within the unit's
// limits, else one from the server; the load succeeds once its icon image has been fetched.
public final class FlowIconLoader extends RemoteAdUnit {
  private final String unitId;
  private final AdLoader.FlowIconLoadCallback listener;
  private final AdInfo adInfo;
  private final AtomicBoolean timedOut = new AtomicBoolean(false);
  private String requestId;

  public FlowIconLoader(@NonNull String unitId, double ratio,
                        @NonNull AdLoader.FlowIconLoadCallback listener) {
    super(unitId, ratio);
    this.unitId = unitId;
    this.listener = listener;
    this.adInfo = new AdInfo(unitId);
  }

  @Override
  public int getAdType() {
    return 5;
  }

  @Override
  public void refresh() {
    super.refresh();
    requestId = buildRequestKey();
    AnalyticsLogger.logUnitEvent("rx_load_flowicon", unitId,
            String.valueOf(getTemplate().getTemplateId()), null, requestId, null);
    if (!SdkState.INSTANCE.isInitialized()) {
      notifyFailure(PlayerError.notInitialized());
      return;
    }
    // status 3: a request is already running; it keeps its timeout and its status, so the refusal
    // is reported here rather than through notifyFailure
    if (getCacheStatus() == 3) {
      listener.onLoadFailure(adInfo, PlayerError.requesting());
      logLoadFailure(PlayerError.requesting());
      return;
    }
    setCacheStatus(3);
    OfferFlowIcon cached = OfferFlowIconManager.INSTANCE.loadFlowIconForUnit(getUnitSetting(), unitId);
    if (cached != null) {
      showOffer(cached, true);
      return;
    }
    RemoteAdUnit.requestFromServer$default(this, null, 1, null);
    startTimeout(5000L);
  }

  @Override
  public void saveAdInfo(@NonNull String what, @NonNull String adInfoJson) {
    OfferFlowIcon offer = OfferFlowIcon.Companion.parserOfferWrapFromJSON(unitId, adInfoJson);
    if (offer == null) {
      notifyFailure(PlayerError.noOffer());
      return;
    }
    offer.setRequestId(requestId);
    offer.setCacheTime(System.currentTimeMillis());
    showOffer(OfferFlowIconManager.INSTANCE.loadFlowIcon(offer), false);
  }

  @Override
  public void deliverResult(@NonNull String what, @NonNull PlayerError error) {
    notifyFailure(error);
  }

  @Override
  protected void onTimeout() {
    // status 1: ready, status 2: failed
    if (getCacheStatus() == 1 || getCacheStatus() == 2) {
      return;
    }
    timedOut.set(true);
    super.onTimeout();
    listener.onLoadFailure(adInfo, PlayerError.loadTimeout());
    AnalyticsLogger.logUnitEvent("rx_load_flowicon_timeout", unitId,
            String.valueOf(getTemplate().getTemplateId()), null, requestId, null);
  }

  private void showOffer(OfferFlowIcon offer, boolean isCache) {
    resetQueue();
    ImageLoader.preload(offer.getIcon(), SdkManager.getInstance().getContext(), ok -> {
      if (!ok) {
        notifyFailure(PlayerError.imageLoadFailed());
        return Unit.INSTANCE;
      }
      setCacheStatus(1);
      LinkedHashMap<String, Object> params = new LinkedHashMap<>(1);
      params.put("is_cache", isCache);
      AnalyticsLogger.logUnitEvent("rx_load_flowicon_success", unitId,
              String.valueOf(getTemplate().getTemplateId()), offer.getOfferId(), requestId, params);
      if (!timedOut.get()) {
        listener.onLoadSuccess(adInfo, new OfferFlowIconUnit(requestId, offer));
      }
      return Unit.INSTANCE;
    });
  }

  private void notifyFailure(PlayerError error) {
    resetQueue();
    setCacheStatus(2);
    if (!timedOut.get()) {
      listener.onLoadFailure(adInfo, error);
    }
    logLoadFailure(error);
  }

  private void logLoadFailure(PlayerError error) {
    LinkedHashMap<String, Object> params = new LinkedHashMap<>(1);
    params.put("reason", error.toString());
    AnalyticsLogger.logUnitEvent("rx_load_flowicon_failure", unitId,
            String.valueOf(getTemplate().getTemplateId()), null, requestId, params);
  }
}
