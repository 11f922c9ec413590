package com.alrebex.flowicon.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alrebex.PlayerError;

import ads.AdInfo;
import config.FlowConfig;
import config.FlowListener;
import flowcore.InternalFlow;
import kotlin.Lazy;
import kotlin.LazyKt;

// A floating window over the activity holding one view: placed on the activity's window manager,
// draggable, shown, hidden and removed by FlowManager.
public final class Flow {
  public interface RegisterCallback {
    void onRegistered(boolean registered);
  }

  private final Activity activity;
  private final View layoutView;
  private final FlowConfig config;
  private final InternalFlow internal;
  private final Lazy<AdInfo> adInfoLazy = LazyKt.lazy(new LazyInternalLoader(this));
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  private ParentFrameLayout layout;
  private TouchUtils touchUtils;
  private RegisterCallback registerCallback;

  public Flow(Activity activity, View layoutView, FlowConfig config, InternalFlow internal) {
    this.activity = activity;
    this.layoutView = layoutView;
    this.config = config;
    this.internal = internal;
  }

  public void register(RegisterCallback callback) {
    this.registerCallback = callback;
    windowManager = activity.getWindowManager();
    layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT);
    layoutParams.gravity = Gravity.START | Gravity.TOP;
    layoutParams.x = 0;
    layoutParams.y = activity.getResources().getDisplayMetrics().heightPixels / 3;
    layoutParams.token = activity.getWindow().getDecorView().getWindowToken();
    touchUtils = new TouchUtils(config.getOverlay());
    ParentFrameLayout parent = new ParentFrameLayout(activity);
    parent.addView(layoutView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    parent.setLayoutListener(new LayoutCallback(this, parent));
    // Placed once the caller has returned, on the main thread.
    new Handler(Looper.getMainLooper()).post(parent::notifyFrameReady);
  }

  public WindowManager.LayoutParams getLayoutParams() {
    return layoutParams;
  }

  public void setVisibility(int visibility) {
    if (layout != null) {
      layout.setVisibility(visibility);
    }
  }

  public void dispose() {
    if (layout != null && layout.isAttachedToWindow()) {
      windowManager.removeViewImmediate(layout);
    }
    layout = null;
    internal.setTouchable(false);
  }

  public static InternalFlow getInternal(Flow flow) {
    return flow.internal;
  }

  public static TouchUtils getTouchUtils(Flow flow) {
    return flow.touchUtils;
  }

  public static ParentFrameLayout getLayout(Flow flow) {
    return flow.layout;
  }

  public static WindowManager getWindowManager(Flow flow) {
    return flow.windowManager;
  }

  public static FlowConfig getConfig(Flow flow) {
    return flow.config;
  }

  public static String getUnitId(Flow flow) {
    return flow.internal.getUnitId();
  }

  public static void attachLayout(Flow flow, ParentFrameLayout layout) {
    flow.layout = layout;
    layout.setTouchListener(new TouchHandler(flow));
  }

  public static void addViewToWindow(Flow flow, ParentFrameLayout layout) {
    boolean added;
    try {
      flow.windowManager.addView(layout, flow.layoutParams);
      added = true;
    } catch (RuntimeException e) {
      added = false;
    }
    if (added && flow.config.isAnimated()) {
      flow.touchUtils.startAnimation();
    }
    if (flow.registerCallback != null) {
      flow.registerCallback.onRegistered(added);
    }
    FlowListener listener = flow.config.getListener();
    if (!added && listener != null) {
      listener.onFlowError(flow.adInfoLazy.getValue(),
              new PlayerError("9013", "Flow could not be added to the window."));
    }
  }
}
