/*
 * Glide listener for the interstitial's main image that turns the load outcome into player
 * callback events for the hosting activity. A successful load reports the ad as shown. A failure
 * reports a show failure: HTTP failures get a dedicated image-load error, and other failures get a
 * generic error carrying the underlying message. The callback is looked up from the activity on
 * each event, so nothing is reported while the activity has no ad bound.
 */
package com.alrebex.interstitial;

import android.graphics.drawable.Drawable;

import com.alrebex.PlayerError;
import com.alrebex.playercommon.business.PlayerAdCallback;
import com.alrebex.rcommonlib.glide.load.DataSource;
import com.alrebex.rcommonlib.glide.load.HttpException;
import com.alrebex.rcommonlib.glide.load.engine.GlideException;
import com.alrebex.rcommonlib.glide.request.RequestListener;
import com.alrebex.rcommonlib.glide.request.target.Target;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener<Drawable> {


    final RXInterstitialActivity activity;

    ImageLoadListener(RXInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override // com.alrebex.rcommonlib.glide.request.RequestListener
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        String localizedMessage = null;
        List<Throwable> causes;
        // Only the first cause is inspected. A null exception, a null cause list or an empty list
        // yields null, which falls through to the generic branch.
        Throwable rootCause = (e == null || (causes = e.getCauses()) == null) ? null : CollectionsKt.getOrNull(causes, 0);
        if (rootCause instanceof HttpException) {
            PlayerAdCallback playerCallback = this.activity.getPlayerCallback();
            if (playerCallback != null) {
                playerCallback.onShowFailed(RXInterstitialActivity.getOffer(this.activity), PlayerError.Companion.imageLoadFailed());
            }
        } else {
            if (rootCause != null) {
                localizedMessage = rootCause.getLocalizedMessage();
            }
            // Example: a cause whose localized message is null, or no cause at all, reports error
            // 9019 with the message unknown.
            if (localizedMessage == null) {
                localizedMessage = "unknown";
            }
            PlayerAdCallback playerCallback = this.activity.getPlayerCallback();
            if (playerCallback != null) {
                playerCallback.onShowFailed(RXInterstitialActivity.getOffer(this.activity), new PlayerError("9019", localizedMessage));
            }
        }
        // Returning false lets Glide continue its default failure handling on the target.
        return false;
    }

    @Override // com.alrebex.rcommonlib.glide.request.RequestListener
    public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        PlayerAdCallback playerCallback = this.activity.getPlayerCallback();
        if (playerCallback != null) {
            playerCallback.onShow(RXInterstitialActivity.getOffer(this.activity));
        }
        // Returning false lets Glide still deliver the drawable to the ImageView target.
        return false;
    }
}
