package splash;

import adapi.AdEventListener;

// Public name of the splash show listener.
public interface SplashEventListener extends AdEventListener {
}
