package nativeicon;

import core.annotations.NonNull2;
import core.types.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u0003B\u0017\u0012\u0006\u0010\b\u001a\u00020\u0007\u0012\u0006\u0010\n\u001a\u00020\t\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0006\u0010\u0003\u001a\u00020\u0002R\u0016\u0010\u0006\u001a\u00020\u00048\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0005\u00a8\u0006\r", d2 = {"Lcom/alrebex/nativeicon/f;", "", "", "a", "Lcom/alrebex/nativeicon/e;", "Lcom/alrebex/nativeicon/e;", "loadController", "Lcom/alrebex/nativeicon/b;", "mNativeIconAd", "Lcom/alrebex/nativeicon/f$a;", "mListener", "<init>", "(Lcom/alrebex/nativeicon/b;Lcom/alrebex/nativeicon/f$a;)V", "rad_library_nativeicon_release"}, k = 1, mv = {1, 6, 0})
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
