/*
 * Represents one loaded icon ad: it exposes the icon's image URL, runs the click flow and holds
 * the icon info that reloads replace. A tracker bound to the load's request id logs each event and
 * forwards it to the host listener. AdInfo and the controller are built lazily.
 */
package nativeicon;

import ad.click.ClickAction;
import ads.AdInfo;
import ad.icon.IconAd;
import ad.icon.IconListener;
import com.alrebex.SdkManager;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NativeIconAd implements IconAd {
    @NonNull
    private final Lazy adInfoHolder;
    @NonNull
    private final Lazy controllerHolder;
    @NonNull
    private NativeIconInfo iconInfo;
    /**
     * One tracker serves the ad's whole life, so its request id stays that of the original load
     * even after icon swaps.
     */
    @NonNull
    private NativeIconTracker tracker;

    public NativeIconAd(@NonNull String requestId, @NonNull NativeIconInfo mNativeIconInfo) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(mNativeIconInfo, "mNativeIconInfo");
        this.iconInfo = mNativeIconInfo;
        // Both lazy holders capture this ad but run their factories only on first access, after
        // the constructor has finished.
        this.adInfoHolder = LazyKt.lazy(new AdInfoFactory(this));
        this.controllerHolder = LazyKt.lazy(new ControllerFactory(this));
        this.tracker = new NativeIconTracker(requestId, this.iconInfo);
    }

    /**
     * These static accessors let the callback classes reach the lazy values, tracker and icon info
     * of a given ad.
     */
    public static final AdInfo getAdInfo(NativeIconAd iconAd) {
        return iconAd.getAdInfo();
    }

    public static final NativeIconTracker getTracker(NativeIconAd iconAd) {
        return iconAd.tracker;
    }

    public static final NativeIconInfo getIconInfo(NativeIconAd iconAd) {
        return iconAd.iconInfo;
    }

    public static final NativeIconController getController(NativeIconAd iconAd) {
        return iconAd.getController();
    }

    public static final void updateIconInfo(NativeIconAd iconAd, NativeIconInfo pNativeIconInfo) {
        iconAd.setIconInfo(pNativeIconInfo);
    }

    @Override // ad.icon.IconAd
    @NonNull
    public String getIconResource() {
        return this.iconInfo.getIconUrl();
    }

    @Override // ad.icon.IconAd
    public void click() {
        // The tracker's icon info is synced first, so the click and its jump and show events are
        // logged against the icon being clicked.
        this.tracker.setIconInfo(this.iconInfo);
        this.tracker.trackClickToShow();
        new ClickAction(SdkManager.getInstance().getContext(), this.iconInfo.getUnitId()).perform(this.iconInfo, new ClickCallback(this), true, new AdEventCallback(this));
    }

    @Override // ad.icon.IconAd
    public void registerListener(@NonNull IconListener pRXNativeIconEventListener) {
        Intrinsics.checkNotNullParameter(pRXNativeIconEventListener, "pRXNativeIconEventListener");
        this.tracker.registerListener(pRXNativeIconEventListener);
    }

    private final NativeIconController getController() {
        return (NativeIconController) this.controllerHolder.getValue();
    }

    private final AdInfo getAdInfo() {
        return (AdInfo) this.adInfoHolder.getValue();
    }

    @NonNull
    public final NativeIconInfo getIconInfo() {
        return this.iconInfo;
    }

    private final void setIconInfo(NativeIconInfo pNativeIconInfo) {
        this.iconInfo = pNativeIconInfo;
    }
}
