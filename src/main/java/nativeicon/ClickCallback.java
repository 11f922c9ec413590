/*
 * Handles the outcome of an icon click. Each jump result is logged through the owning ad's
 * tracker. The first-stage result is also turned into a show success or failure, and then the ad's
 * controller reloads a replacement icon.
 */
package nativeicon;

import ad.listener.JumpListener;
import ad.model.AdClickData;
import com.alrebex.PlayerError;
import androidx.annotation.Nullable;

public final class ClickCallback implements JumpListener {
    final NativeIconAd nativeIconAd;

    ClickCallback(NativeIconAd iconAd) {
        this.nativeIconAd = iconAd;
    }

    @Override // ad.listener.JumpListener
    public void onClickJumpSuccess(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        NativeIconAd.getTracker(this.nativeIconAd).onClickJumpSuccess(clickData, error);
        // A successful jump counts as a successful show for the host listener. The reload that
        // follows starts the ad's controller, creating it on first use.
        NativeIconAd.getTracker(this.nativeIconAd).onShowSuccess(NativeIconAd.getAdInfo(this.nativeIconAd));
        NativeIconAd.getController(this.nativeIconAd).load();
    }

    @Override // ad.listener.JumpListener
    public void onClickJumpFailure(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        NativeIconAd.getTracker(this.nativeIconAd).onClickJumpFailure(clickData, error);
        // No jump error detail reaches the host here; every failure is reported as an unknown
        // error.
        NativeIconAd.getTracker(this.nativeIconAd).onShowFailed(NativeIconAd.getAdInfo(this.nativeIconAd), PlayerError.Companion.unknownError());
        NativeIconAd.getController(this.nativeIconAd).load();
    }

    @Override // ad.listener.JumpListener
    public void onJump2TargetSuccess(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        // Target-stage results are only logged and trigger no reload.
        NativeIconAd.getTracker(this.nativeIconAd).onJump2TargetSuccess(clickData, error);
    }

    @Override // ad.listener.JumpListener
    public void onJump2TargetFailure(@Nullable AdClickData clickData, @Nullable AdClickData.JumpError error) {
        NativeIconAd.getTracker(this.nativeIconAd).onJump2TargetFailure(clickData, error);
    }

    @Override // ad.listener.JumpListener
    public void onJumpCompleted(@Nullable AdClickData clickData) {
    }
}
