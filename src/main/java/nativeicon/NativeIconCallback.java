package nativeicon;

import ad.icon.IconListener;

// Public name of the native icon event listener.
public interface NativeIconCallback extends IconListener {
}
