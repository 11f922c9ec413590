package com.alrebex.flowicon.manager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

// Drags a floating window with the finger and runs the pulse animation of its overlay.
public final class TouchUtils {
  private final View overlay;
  private float downRawX;
  private float downRawY;
  private int downX;
  private int downY;

  public TouchUtils(View overlay) {
    this.overlay = overlay;
  }

  public View getOverlay() {
    return overlay;
  }

  public void handleTouch(ParentFrameLayout layout, MotionEvent event, WindowManager windowManager,
                          WindowManager.LayoutParams params) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = params.x;
        downY = params.y;
        break;
      case MotionEvent.ACTION_MOVE:
        params.x = downX + (int) (event.getRawX() - downRawX);
        params.y = downY + (int) (event.getRawY() - downRawY);
        windowManager.updateViewLayout(layout, params);
        break;
      default:
        break;
    }
  }

  // Pulses the overlay three times, then hides it.
  void startAnimation() {
    if (overlay == null) {
      return;
    }
    overlay.setVisibility(View.VISIBLE);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(overlay, View.SCALE_X, 1f, 1.2f, 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(overlay, View.SCALE_Y, 1f, 1.2f, 1f);
    scaleX.setRepeatCount(2);
    scaleY.setRepeatCount(2);
    scaleX.setRepeatMode(ValueAnimator.RESTART);
    scaleY.setRepeatMode(ValueAnimator.RESTART);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(scaleX, scaleY);
    set.setDuration(600L);
    set.addListener(new FlowAnimatorListener(this, overlay));
    set.start();
  }

  public static void hideView(TouchUtils owner, View view) {
    view.setVisibility(View.GONE);
    owner.getOverlay().setEnabled(false);
  }
}
