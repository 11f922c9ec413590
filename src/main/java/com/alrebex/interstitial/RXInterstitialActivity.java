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
import kotlin.Metadata;

import offer.AdUnitConfig;
import offer.Impression;
import offer.OfferBase;
import offer.OfferInterstitial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import template.TemplateRules;

@Metadata(bv = {}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0002J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\n\u0010\t\u001a\u0004\u0018\u00010\bH\u0016J\b\u0010\n\u001a\u00020\u0004H\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\n\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u000f\u001a\u00020\u0004H\u0016J\b\u0010\u0010\u001a\u00020\u0004H\u0016R\u0018\u0010\u0014\u001a\u0004\u0018\u00010\u00118\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\u0013R\u001b\u0010\u0019\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0017\u0010\u0018\u00a8\u0006\u001c", d2 = {"Lcom/alrebex/interstitial/RXInterstitialActivity;",
        "Lcom/alrebex/playercommon/ui/BaseVideoActivity;", "", "url", "", "b", "", "u",
        "Lcom/alrebex/cache/database/entity/OfferVideo;", "g", "r", "Lcom/alrebex/cache/database/entity/Setting;", "h",
        "Lcom/alrebex/playercommon/business/a;", "c", "s", "p", "Lcom/alrebex/interstitial/b;", "l", "Lcom/alrebex/interstitial/b;",
        "controller", "m", "Lkotlin/Lazy;", "v", "()Lcom/alrebex/cache/database/entity/Setting;", "interSetting", "<init>",
        "()V", "rad_library_interstitial_release"}, k = 1, mv = {1, 6, 0})
public final class RXInterstitialActivity extends BaseVideoActivity {

    @Nullable
    private InterstitialAd interstitialAd;

    @NotNull
    private final Lazy settingLazy = LazyKt.lazy(new LazySettingLoader(this));

    public static final Impression getOffer(RXInterstitialActivity rXInterstitialActivity) {
        return rXInterstitialActivity.getCurrentOffer();
    }

    public static final String getUnitId(RXInterstitialActivity rXInterstitialActivity) {
        return rXInterstitialActivity.getAdUnitId();
    }

    private final AdUnitConfig getSetting() {
        return (AdUnitConfig) this.settingLazy.getValue();
    }

    private final void loadImage(final String url) {
        boolean isEmpty;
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
        setContentView(isFullScreen() ? R.layout.roulax_activity_interstitial : R.layout.roulax_activity_interstitial_half);
        OfferBase imageOffer = getCurrentOffer();
        loadImage(imageOffer != null ? imageOffer.getImage() : null);
        OfferBase offer = getCurrentOffer();
        if (offer != null) {
            ((TextView) findViewById(R.id.roulax_ad_cta)).setText(offer.getCta());
            TextView textView = (TextView) findViewById(R.id.roulax_ad_desc);
            if (textView != null) {
                textView.setText(offer.getDesc());
            }
        }
    }

    @Override // com.alrebex.playercommon.ui.BaseVideoActivity
    public void onShowError() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialListenerDispatcher listener = interstitialAd.getListener();
            if (listener != null) {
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
