package com.alrebex.flowicon.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import flowcore.TouchListener;

// Root frame of a floating window: says when it is ready to be placed and hands its touches on.
public final class ParentFrameLayout extends FrameLayout {
  public interface LayoutListener {
    void onFrameReady();
  }

  private LayoutListener layoutListener;
  private TouchListener touchListener;

  public ParentFrameLayout(Context context) {
    super(context);
  }

  public void setLayoutListener(LayoutListener listener) {
    this.layoutListener = listener;
  }

  public void setTouchListener(TouchListener listener) {
    this.touchListener = listener;
  }

  void notifyFrameReady() {
    if (layoutListener != null) {
      layoutListener.onFrameReady();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (touchListener != null) {
      touchListener.onTouch(event);
    }
    return super.dispatchTouchEvent(event);
  }
}
