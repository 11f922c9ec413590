package com.alrebex.nativead;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrebex.PlayerError;

import ads.AdInfo;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import nativeads.NativeAd;
import nativeads.NativeAdCallback;
import offer.AdConfig;
import offer.OfferNative;

// The view of one loaded native ad: image, title, description, call to action and a close button.
// Rendering, showing, clicks and close are reported through its NativeAdTracker.
public final class RXNativeView extends FrameLayout implements NativeAd {
  public final String requestId;
  final String mRequestId;
  final OfferNative mOfferNative;
  private final Lazy<AdConfig> templateLazy = LazyKt.lazy(new TemplateInitializer(this));
  private final Lazy<NativeAdTracker> trackerLazy = LazyKt.lazy(new TrackerInitializer(this));
  private final Lazy<AdInfo> adInfoLazy = LazyKt.lazy(new NativeAdInfoInitializer(this));
  private boolean rendered;
  private boolean shown;

  public RXNativeView(String requestId, OfferNative offerNative, Context context) {
    super(context);
    this.requestId = requestId;
    this.mRequestId = requestId;
    this.mOfferNative = offerNative;
  }

  public AdConfig getMTemplate() {
    return templateLazy.getValue();
  }

  private NativeAdTracker getTracker() {
    return trackerLazy.getValue();
  }

  private AdInfo getAdInfo() {
    return adInfoLazy.getValue();
  }

  @Override
  public void setRXNativeListener(NativeAdCallback listener) {
    getTracker().setListener(listener);
  }

  @Override
  public void render() {
    getTracker().trackRender(mOfferNative);
    if (TextUtils.isEmpty(mOfferNative.getImage())) {
      getTracker().trackRenderFailure(mOfferNative, getAdInfo(), PlayerError.imageUrlEmpty());
      return;
    }
    removeAllViews();
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    content.setBackgroundColor(Color.WHITE);
    ImageView image = new ImageView(getContext());
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    content.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    TextView title = new TextView(getContext());
    title.setText(mOfferNative.getTitle());
    content.addView(title);
    TextView desc = new TextView(getContext());
    desc.setText(mOfferNative.getDesc());
    content.addView(desc);
    TextView cta = new TextView(getContext());
    cta.setText(mOfferNative.getCta());
    cta.setGravity(Gravity.CENTER);
    content.addView(cta);
    addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    TextView close = new TextView(getContext());
    close.setText("\u00D7");
    addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.TOP | Gravity.END));
    setOnClickListener(v -> getTracker().trackClick(mOfferNative, getAdInfo()));
    close.setOnClickListener(v -> getTracker().trackClose(mOfferNative, getAdInfo()));
    ImageLoader.load(image, mOfferNative.getImage(), ok -> {
      if (ok) {
        rendered = true;
        getTracker().trackRenderSuccess(mOfferNative, this);
        if (isAttachedToWindow()) {
          onShown();
        }
      } else {
        getTracker().trackRenderFailure(mOfferNative, getAdInfo(), PlayerError.imageLoadFailed());
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (rendered) {
      onShown();
    }
  }

  // The first time the rendered view is on screen counts as the show.
  private void onShown() {
    if (!shown) {
      shown = true;
      getTracker().trackShow(mOfferNative, getAdInfo());
    }
  }
}
