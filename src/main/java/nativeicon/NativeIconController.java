/*
 * Reloads an ad's icon through one loader and passes each result to the given listener.
 */
package nativeicon;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NativeIconController {
    @NonNull
    private NativeIconLoader loader;

    public interface IconLoadListener {
        void onIconLoaded(@NonNull NativeIconInfo iconInfo);
    }

    public NativeIconController(@NonNull NativeIconAd mNativeIconAd, @NonNull IconLoadListener mListener) {
        Intrinsics.checkNotNullParameter(mNativeIconAd, "mNativeIconAd");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        // The unit id is read once here, so later icon swaps never change which unit the loader
        // refreshes.
        this.loader = new NativeIconLoader(mNativeIconAd.getIconInfo().getUnitId(), 0.0d, new LoadListenerAdapter(mListener));
    }

    public final void load() {
        this.loader.refresh();
    }
}
