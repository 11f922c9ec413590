package nativeads;

// A loaded native ad: set its listener, then render it; the rendered view comes back through
// NativeAdCallback.onRenderSuccess.
public interface NativeAd {
  void setRXNativeListener(NativeAdCallback listener);

  void render();
}
