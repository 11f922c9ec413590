package com.alrebex.flowicon;

import android.app.Activity;

import com.alrebex.PlayerError;
import com.alrebex.SdkManager;
import com.alrebex.flowicon.manager.FlowManager;
import com.alrebex.flowicon.manager.template.RXFlowIconTemplateO;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;

import ads.AdInfo;
import app.analytics.AnalyticsLogger;
import app.offer.OfferFlowIconManager;
import config.FlowConfig;
import config.FlowListener;
import content.AdContent;
import flowcore.InternalFlow;
import flowicon.FlowIconAd;
import flowicon.FlowIconConfig;
import flowicon.FlowIconEventCallback;
import jump.OfferJumper;
import kotlin.Unit;
import listener.OfferJumpListener;
import net.prinorix.RequestSender;
import offer.OfferFlowIcon;

// A loaded floating icon: shown as a FlowManager window over the activity; its click opens the
// offer and counts towards the offer's click limit.
public final class OfferFlowIconUnit implements FlowIconAd, InternalFlow, FlowListener {
  private final String requestId;
  private final OfferFlowIcon offer;
  private final AdInfo adInfo;
  private FlowIconConfig config = new FlowIconConfig.Builder().build();
  private boolean touchable;
  private boolean failed;
  private boolean noticeSent;

  OfferFlowIconUnit(String requestId, OfferFlowIcon offer) {
    this.requestId = requestId;
    this.offer = offer;
    this.adInfo = new AdInfo(offer.getUnitId());
  }

  @Override
  public String getUnitId() {
    return offer.getUnitId();
  }

  @Override
  public void setTouchable(boolean touchable) {
    this.touchable = touchable;
  }

  @Override
  public void setConfig(FlowIconConfig config) {
    this.config = config;
  }

  @Override
  public void show(Activity activity) {
    RXFlowIconTemplateO template = new RXFlowIconTemplateO(activity, config.isCloseable());
    template.setIcon(offer.getIcon());
    template.setOnClickListener(() -> {
      click();
      return Unit.INSTANCE;
    });
    template.setOnCloseListener(() -> {
      dismiss();
      return Unit.INSTANCE;
    });
    failed = false;
    FlowManager.INSTANCE.createFlow(activity, getUnitId(), template,
            new FlowConfig(this, config.isAnimated(), template.getPulseView()), this);
    FlowIconEventCallback listener = config.getListener();
    if (!failed && listener != null) {
      listener.onCreated(adInfo);
    }
  }

  @Override
  public void hide() {
    FlowManager.INSTANCE.hideFlow(this);
    log("rx_flowicon_hide", null);
    FlowIconEventCallback listener = config.getListener();
    if (listener != null) {
      listener.onHide(adInfo);
    }
  }

  @Override
  public void dismiss() {
    FlowManager.INSTANCE.removeFlow(this);
    log("rx_flowicon_dismiss", null);
    FlowIconEventCallback listener = config.getListener();
    if (listener != null) {
      listener.onDismiss(adInfo);
    }
  }

  @Override
  public void onFlowShown(String unitId) {
    log("rx_flowicon_show", null);
    sendPings(offer.getImpressionUrl());
    FlowIconEventCallback listener = config.getListener();
    if (listener != null) {
      listener.onShow(adInfo);
    }
  }

  @Override
  public void onFlowError(AdInfo info, PlayerError error) {
    failed = true;
    LinkedHashMap<String, Object> params = new LinkedHashMap<>(1);
    params.put("reason", error.toString());
    log("rx_flowicon_show_failure", params);
    FlowIconEventCallback listener = config.getListener();
    if (listener != null) {
      listener.onCreateFailed(adInfo, error);
    }
  }

  private void click() {
    if (!touchable) {
      return;
    }
    LinkedHashMap<String, Object> params = new LinkedHashMap<>(2);
    params.put("jump_url", offer.getClickUrl());
    params.put("open_type", offer.getOpenType());
    log("rx_flowicon_click", params);
    FlowIconEventCallback listener = config.getListener();
    if (listener != null) {
      listener.onClick(adInfo);
    }
    offer.setClickCounts(offer.getClickCounts() + 1);
    OfferFlowIconManager.INSTANCE.updateFlowIcon(offer);
    new OfferJumper(SdkManager.getInstance().getContext(), getUnitId()).jump(offer, new OfferJumpListener() {
      @Override
      public void onStart(AdContent adContent) {
      }

      @Override
      public void onClickJumpSuccess(AdContent adContent, AdContent.ClickResult clickResult) {
        log("rx_flowicon_jump_success", null);
      }

      @Override
      public void onClickJumpFailure(AdContent adContent, AdContent.ClickResult clickResult) {
        LinkedHashMap<String, Object> reason = new LinkedHashMap<>(1);
        reason.put("reason", clickResult == null ? null : clickResult.errorMessage);
        log("rx_flowicon_jump_failure", reason);
      }

      @Override
      public void onJump2TargetSuccess(AdContent adContent, AdContent.ClickResult clickResult) {
      }

      @Override
      public void onJump2TargetFailure(AdContent adContent, AdContent.ClickResult clickResult) {
      }
    });
    if (!noticeSent) {
      noticeSent = true;
      sendPings(offer.getNoticeUrl());
    }
  }

  private void log(String event, LinkedHashMap<String, Object> params) {
    AnalyticsLogger.logUnitEvent(event, getUnitId(), offer.getTemplateId(), offer.getOfferId(),
            requestId, params);
  }

  private static void sendPings(String urls) {
    try {
      JSONArray array = new JSONArray(urls);
      for (int i = 0; i < array.length(); i++) {
        RequestSender.instance.sendRequest(array.getString(i));
      }
    } catch (JSONException ignored) {
      // no tracking urls
    }
  }
}
