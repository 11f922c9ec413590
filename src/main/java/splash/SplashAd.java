package splash;

import android.app.Activity;
import android.view.View;

import adapi.AdEventListener;

// A loaded splash ad: ready check, show listener and the view to place on screen.
public interface SplashAd {
  boolean isReady();

  void setEventListener(AdEventListener eventListener);

  View getView(Activity activity);
}
