/*
 * Receives the ad events raised while a clicked icon's offer is shown and relays only two of them,
 * reward and close, to the owning ad's tracker. The tracker logs each one and passes it on to any
 * registered host listener; every other event is dropped.
 */
package nativeicon;

import ad.listener.AdEventListener;
import androidx.annotation.Nullable;

public final class AdEventCallback implements AdEventListener {
    final NativeIconAd nativeIconAd;

    AdEventCallback(NativeIconAd iconAd) {
        this.nativeIconAd = iconAd;
    }

    @Override // ad.listener.AdEventListener
    public void onRewarded() {
        // The AdInfo comes from the ad's lazy holder, so this call may be the one that first
        // builds it from the icon's unit id.
        NativeIconAd.getTracker(this.nativeIconAd).onReward(NativeIconAd.getAdInfo(this.nativeIconAd));
    }

    @Override // ad.listener.AdEventListener
    public void onAdClosed() {
        NativeIconAd.getTracker(this.nativeIconAd).onClose(NativeIconAd.getAdInfo(this.nativeIconAd));
    }

    /**
     * Progress, page-load, interactive and selection events all have empty bodies here.
     */
    @Override // ad.listener.AdEventListener
    public void onProgress(int progress) {
    }

    @Override // ad.listener.AdEventListener
    public void onH5PageLoadStart() {
    }

    @Override // ad.listener.AdEventListener
    public void onH5PageLoadSuccess() {
    }

    @Override // ad.listener.AdEventListener
    public void onH5PageLoadFailed(@Nullable String error) {
    }

    @Override // ad.listener.AdEventListener
    public void onInteractiveShowSuccess() {
    }

    @Override // ad.listener.AdEventListener
    public void onInteractiveShowFailed(@Nullable String error) {
    }

    @Override // ad.listener.AdEventListener
    public void onClickInteractive() {
    }

    @Override // ad.listener.AdEventListener
    public void onAdSelectShowSuccess(int progress) {
    }

    @Override // ad.listener.AdEventListener
    public void onAdShown(@Nullable String unitId, @Nullable String offerId, @Nullable String uniqueId, int adType) {
    }

    @Override // ad.listener.AdEventListener
    public void onAdSelected(@Nullable String unitId, @Nullable String offerId, @Nullable String uniqueId, int adType) {
    }
}
