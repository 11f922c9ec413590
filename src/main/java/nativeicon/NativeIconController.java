package nativeicon;

import core.annotations.NonNull2;
import kotlin.jvm.internal.Intrinsics;

public final class NativeIconController {
    @NonNull2
    private NativeIconLoader loader;

    public interface IconLoadListener {
        void onIconLoaded(@NonNull2 NativeIconInfo iconInfo);
    }

    public NativeIconController(@NonNull2 NativeIconAd mNativeIconAd, @NonNull2 IconLoadListener mListener) {
        Intrinsics.checkNotNullParameter(mNativeIconAd, "mNativeIconAd");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.loader = new NativeIconLoader(mNativeIconAd.getIconInfo().getUnitId(), 0.0d, new LoadListenerAdapter(mListener));
    }

    public final void load() {
        this.loader.refresh();
    }
}
