/*
 * Swaps a freshly loaded icon into an existing ad after reporting the refresh.
 */
package nativeicon;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class IconInfoCallback implements NativeIconController.IconLoadListener {
    final NativeIconAd nativeIconAd;

    IconInfoCallback(NativeIconAd iconAd) {
        this.nativeIconAd = iconAd;
    }

    @Override // nativeicon.NativeIconController.IconLoadListener
    public void onIconLoaded(@NonNull NativeIconInfo iconInfo) {
        Intrinsics.checkNotNullParameter(iconInfo, "pNativeIconInfo");
        // The tracker logs with its own icon info, which is replaced only on the next click, so
        // the refresh event carries the earlier offer id.
        NativeIconAd.getTracker(this.nativeIconAd).onRefresh(NativeIconAd.getAdInfo(this.nativeIconAd), iconInfo.getIconUrl());
        NativeIconAd.updateIconInfo(this.nativeIconAd, iconInfo);
    }
}
