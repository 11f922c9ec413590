package app.volume;

import android.content.Context;
import android.os.Handler;

/**
 * Non-final factory that builds a VolumeObserver, passing its arguments through to the constructor
 * unchanged.
 */
public class VolumeObserverFactory {

  public VolumeObserver create(
      Handler handler,
      Context context,
      VolumeRatio controlRatio,
      VolumeListener listener) {
    return new VolumeObserver(handler, context, controlRatio, listener);
  }
}
