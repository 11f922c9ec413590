/*
 * Adapts load results to the controller's icon listener, passing on each loaded ad's icon info.
 */
package nativeicon;

import ads.AdInfo;
import ad.core.AdLoader;
import ad.icon.IconAd;
import com.alrebex.PlayerError;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class LoadListenerAdapter implements AdLoader.LoadListener {
    final NativeIconController.IconLoadListener listener;

    LoadListenerAdapter(NativeIconController.IconLoadListener listener) {
        this.listener = listener;
    }

    @Override // ad.core.AdLoader.LoadListener
    public void onLoaded(@NonNull AdInfo info, @NonNull IconAd iconAd) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        Intrinsics.checkNotNullParameter(iconAd, "nativeIconAd");
        // The cast needs a NativeIconAd, the type the loader creates; another IconAd type throws
        // ClassCastException.
        this.listener.onIconLoaded(((NativeIconAd) iconAd).getIconInfo());
    }

    @Override // ad.core.AdLoader.LoadListener
    public void onLoadFailed(@NonNull AdInfo info, @NonNull PlayerError error) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        // Failures are only null-checked and not passed on, so the ad keeps its current icon.
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
