package nativeads;

import callbacks.NativeAdListener;

// Public name of the native ad event listener.
public interface NativeAdCallback extends NativeAdListener {
}
