/*
 * Activity that displays a cached interstitial offer as an image with call-to-action and
 * description text, choosing a full or half layout from the template rules. loadOffer reads the
 * cached offer for the activity's unit id and binds the matching InterstitialAd from the registry.
 * All player events then go through that ad's dispatcher, which getPlayerCallback returns. Unit
 * settings are loaded lazily from UnitSettingCache with a default fallback, and closing or a show
 * error reports to the dispatcher before the activity finishes.
 */
package com.alrebex.interstitial;

import android.widget.ImageView;
import android.widget.TextView;

import app.offer.InterstitialManager;

import com.alrebex.PlayerError;
import com.alrebex.open.R;
import com.alrebex.playercommon.business.PlayerAdCallback;
import com.alrebex.playercommon.ui.BaseVideoActivity;
import com.alrebex.rcommonlib.glide.Glide;

import kotlin.Lazy;
import kotlin.LazyKt;

import offer.AdUnitConfig;
import offer.Impression;
import offer.OfferBase;
import offer.OfferInterstitial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import template.TemplateRules;

public final class RXInterstitialActivity extends BaseVideoActivity {

    /**
     * Set only in loadOffer when a cached offer exists; while it is null, getPlayerCallback
     * returns null and events are not reported.
     */
    @Nullable
    private InterstitialAd interstitialAd;

    /**
     * Evaluated on first access, so the settings lookup runs at most once per activity instance
     * and later calls reuse the result.
     */
    @NotNull
    private final Lazy<AdUnitConfig> settingLazy = LazyKt.lazy(new LazySettingLoader(this));

    /**
     * These static accessors let ImageLoadListener and LazySettingLoader read the current offer
     * and unit id.
     */
    public static final Impression getOffer(RXInterstitialActivity activity) {
        return activity.getCurrentOffer();
    }

    public static final String getUnitId(RXInterstitialActivity activity) {
        return activity.getAdUnitId();
    }

    private final AdUnitConfig getSetting() {
        return this.settingLazy.getValue();
    }

    private final void loadImage(final String url) {
        boolean isEmpty;
        // A null or empty URL reports imageUrlEmpty and skips Glide entirely.
        if (url != null && url.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            PlayerAdCallback playerCallback = getPlayerCallback();
            if (playerCallback != null) {
                playerCallback.onShowFailed(getCurrentOffer(), PlayerError.Companion.imageUrlEmpty());
                return;
            }
            return;
        }
        ImageView imageView = (ImageView) findViewById(R.id.roulax_inter_image);
        // The load times out after 10000 ms, and ImageLoadListener turns the outcome into onShow
        // or onShowFailed, so the show event fires only once the image has loaded.
        Glide.with(imageView.getContext()).load(url).timeout(10000).listener(new ImageLoadListener(this)).into(imageView);
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    @Nullable
    public PlayerAdCallback getPlayerCallback() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            return interstitialAd.getListener();
        }
        return null;
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    @Nullable
    public Impression loadOffer() {
        OfferInterstitial interstitial = InterstitialManager.INSTANCE.getInterstitial(getAdUnitId());
        if (interstitial != null) {
            // The ad is looked up by the unit id stored on the offer, not by the activity's own
            // unit id.
            this.interstitialAd = InterstitialControllerRegistry.INSTANCE.get(interstitial.getUnitId());
        } else {
            interstitial = null;
        }
        return interstitial;
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    @NotNull
    public AdUnitConfig provideSetting() {
        return getSetting();
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public void initView() {
        // The layout must be set before loadImage and the findViewById calls below, because they
        // look up views in it.
        setContentView(isFullScreen() ? R.layout.roulax_activity_interstitial : R.layout.roulax_activity_interstitial_half);
        OfferBase imageOffer = getCurrentOffer();
        loadImage(imageOffer != null ? imageOffer.getImage() : null);
        OfferBase offer = getCurrentOffer();
        if (offer != null) {
            ((TextView) findViewById(R.id.roulax_ad_cta)).setText(offer.getCta());
            TextView textView = (TextView) findViewById(R.id.roulax_ad_desc);
            // The description view is null-checked, so a layout without it is tolerated; the
            // call-to-action view gets no such check.
            if (textView != null) {
                textView.setText(offer.getDesc());
            }
        }
        // The image and the call-to-action are the ad's click area; the close button ends the ad.
        android.view.View.OnClickListener click = v -> getPlayerCallback().onClick(getCurrentOffer(), () -> kotlin.Unit.INSTANCE);
        findViewById(R.id.roulax_inter_image).setOnClickListener(click);
        findViewById(R.id.roulax_ad_cta).setOnClickListener(click);
        findViewById(R.id.roulax_ad_close).setOnClickListener(v -> onCloseClick());
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public void onShowError() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialListenerDispatcher listener = interstitialAd.getListener();
            if (listener != null) {
                // Passes a null offer, so the dispatcher notifies the listener but skips
                // impression tracking for this failure.
                listener.onShowFailed(null, PlayerError.Companion.showFailed());
            }
        }
        finish();
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public void onCloseClick() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialListenerDispatcher listener = interstitialAd.getListener();
            if (listener != null) {
                // The close event is reported before finish(), so the listener hears of the close
                // before the activity ends.
                listener.onClose(getCurrentOffer());
            }
        }
        finish();
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public boolean isVideoAd() {
        TemplateRules templateRules = TemplateRules.INSTANCE;
        int templateId = getAdSetting().getTemplateId();
        OfferBase offer = getCurrentOffer();
        // Both template checks receive the offer's image, or null when no offer is loaded.
        return templateRules.isVideoTemplate(templateId, offer != null ? offer.getImage() : null);
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public boolean isFullScreen() {
        TemplateRules templateRules = TemplateRules.INSTANCE;
        int templateId = getAdSetting().getTemplateId();
        OfferBase offer = getCurrentOffer();
        return templateRules.isFullLayout(templateId, offer != null ? offer.getImage() : null);
    }
}
