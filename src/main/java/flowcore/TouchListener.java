package flowcore;

import android.view.MotionEvent;

// Receives the touches of a floating window's frame.
public interface TouchListener {
  void onTouch(MotionEvent event);
}
