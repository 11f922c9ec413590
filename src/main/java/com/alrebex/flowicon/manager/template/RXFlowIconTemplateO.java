package com.alrebex.flowicon.manager.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Floating icon template: the offer icon, a ring that pulses when animated, and an optional close
// button.
public final class RXFlowIconTemplateO extends FrameLayout {
  private final ImageView iconView;
  private final View overlay;
  private Function0<Unit> onClickListener;
  private Function0<Unit> onCloseListener;

  public RXFlowIconTemplateO(Context context, boolean closeable) {
    super(context);
    int size = (int) (56 * context.getResources().getDisplayMetrics().density);
    overlay = new View(context);
    GradientDrawable ring = new GradientDrawable();
    ring.setShape(GradientDrawable.OVAL);
    ring.setStroke(size / 16 + 1, Color.WHITE);
    overlay.setBackground(ring);
    overlay.setVisibility(GONE);
    addView(overlay, new LayoutParams(size, size));
    iconView = new ImageView(context);
    iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    iconView.setOnClickListener(new ActionClickListener(this));
    addView(iconView, new LayoutParams(size, size));
    if (closeable) {
      TextView close = new TextView(context);
      close.setText("\u00D7");
      close.setOnClickListener(new CloseClickListener(this));
      addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
              Gravity.TOP | Gravity.END));
    }
  }

  public void setIcon(String url) {
    ImageLoader.load(iconView, url, null);
  }

  public View getPulseView() {
    return overlay;
  }

  public Function0<Unit> getOnClickListener() {
    return onClickListener;
  }

  public void setOnClickListener(Function0<Unit> listener) {
    this.onClickListener = listener;
  }

  public Function0<Unit> getOnCloseListener() {
    return onCloseListener;
  }

  public void setOnCloseListener(Function0<Unit> listener) {
    this.onCloseListener = listener;
  }
}
