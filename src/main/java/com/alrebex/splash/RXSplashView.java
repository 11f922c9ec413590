package com.alrebex.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdInfo;
import app.util4.ObjectUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import offer.AdConfig;
import offer.AdUnitConfig;
import offer.OfferSplash;

// Full-screen splash view: the offer's image, its call to action and a skip button counting down
// the seconds before the splash dismisses itself.
public final class RXSplashView extends FrameLayout {
  private static final long SHOW_MILLIS = 5000L;

  OfferSplash offerSplash;
  boolean isTemplate;
  CountDownTimer mCountDownTimer;
  OfferSplashEventDispatcher mEventListener;
  private final AdUnitConfig unitConfig;
  private final AdConfig template;
  private final Lazy<AdInfo> adInfoLazy = LazyKt.lazy(new SplashAdInfoFactory(this));
  private boolean shown;
  private boolean dismissed;

  public RXSplashView(AdUnitConfig unitConfig, AdConfig template, Activity activity) {
    super(activity);
    this.unitConfig = unitConfig;
    this.template = template;
    this.isTemplate = template.getTemplateId() > 0;
  }

  public AdInfo getRxAdInfo() {
    return adInfoLazy.getValue();
  }

  public void bindOffer(OfferSplash offer) {
    this.offerSplash = offer;
  }

  public void setEventListener(OfferSplashEventDispatcher listener) {
    this.mEventListener = listener;
  }

  public void renderView() {
    removeAllViews();
    setBackgroundColor(Color.BLACK);
    ImageView imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setVisibility(GONE);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    String imageUrl = offerSplash.getPreloadImageUrl();
    ObjectUtilsKt.ifTrue(!TextUtils.isEmpty(imageUrl), new ShowImageCallback(imageView, imageUrl));

    TextView titleView = new TextView(getContext());
    titleView.setTextColor(Color.WHITE);
    titleView.setVisibility(GONE);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    boolean hasCta = !TextUtils.isEmpty(offerSplash.getCta());
    ObjectUtilsKt.ifTrue(hasCta, new SplashTitleUpdater(titleView, this));
    ObjectUtilsKt.ifFalse(hasCta, new TitleHideCallback(this, titleView));

    TextView skipView = new TextView(getContext());
    skipView.setTextColor(Color.WHITE);
    addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.TOP | Gravity.END));
    skipView.setOnClickListener(v -> dismiss(true));
    setOnClickListener(v -> {
      if (mEventListener != null) {
        mEventListener.onAdClicked(getRxAdInfo());
      }
    });
    mCountDownTimer = new CountDownTimer(SHOW_MILLIS, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        skipView.setText("Skip " + ((millisUntilFinished + 999L) / 1000L));
      }

      @Override
      public void onFinish() {
        dismiss(false);
      }
    };
  }

  // way: true when the user skipped, false when the countdown ran out.
  private void dismiss(boolean way) {
    if (dismissed) {
      return;
    }
    dismissed = true;
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
    if (mEventListener != null) {
      mEventListener.dismiss(getRxAdInfo(), way);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!shown) {
      shown = true;
      new SplashShowCallback(this).invoke();
      if (mCountDownTimer != null) {
        mCountDownTimer.start();
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Taken off screen before it was dismissed: the show is reported as cancelled.
    if (!dismissed) {
      dismissed = true;
      new SplashCancelCallback(this).invoke();
    }
  }
}
