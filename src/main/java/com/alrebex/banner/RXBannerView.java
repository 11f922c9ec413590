package com.alrebex.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdUnit;
import bannerads.BannerAd;
import bannerads.BannerListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import offer.AdConfig;
import offer.OfferBanner;

/**
 * A loaded banner: its markup (adm), or else its image, in a web view, with a close button. It is
 * shown once it has rendered and is attached to a window; a click on an image banner opens the
 * offer, links inside markup open through RXBannerWebViewClient.
 */
public final class RXBannerView extends FrameLayout implements BannerAd {
    final OfferBanner mOfferBanner;
    final String mRequestId;
    boolean hasRenderError;
    boolean hasRendered;
    private boolean shown;
    private WebView webView;
    private final Lazy<AdConfig> mTemplate = LazyKt.lazy(new RXBannerAdConfigLazy(this));
    private final Lazy<AdUnit> mAdInfo = LazyKt.lazy(new RXBannerAdUnitLazy(this));
    private final Lazy<BannerAdController> mRXBannerListener = LazyKt.lazy(new RXBannerControllerLazy(this));

    RXBannerView(Context context, OfferBanner offerBanner, String requestId) {
        super(context);
        this.mOfferBanner = offerBanner;
        this.mRequestId = requestId;
        setVisibility(View.INVISIBLE);
    }

    public AdConfig getMTemplate() {
        return mTemplate.getValue();
    }

    public AdUnit getMAdInfo() {
        return mAdInfo.getValue();
    }

    public BannerAdController getMRXBannerListener() {
        return mRXBannerListener.getValue();
    }

    @Override
    public void setRXBannerListener(BannerListener listener) {
        getMRXBannerListener().setEventListener(listener);
    }

    @Override
    public void render() {
        getMRXBannerListener().notifyRender(mOfferBanner);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new RXBannerWebViewClient(this, mOfferBanner, webView));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String html = mOfferBanner.getAdm();
        if (html.length() == 0) {
            html = "<html><body style=\"margin:0\"><img src=\"" + mOfferBanner.getImage()
                    + "\" style=\"width:100%;height:100%;object-fit:cover\"/></body></html>";
            View clickArea = new View(getContext());
            clickArea.setOnClickListener(v -> getMRXBannerListener().notifyClick(mOfferBanner, getMAdInfo()));
            addView(clickArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        TextView close = new TextView(getContext());
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x66000000);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> close());
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void close() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        webView.destroy();
        getMRXBannerListener().notifyClose(mOfferBanner, getMAdInfo(), null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfReady();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        showIfReady();
    }

    // The banner counts as shown once, when it has rendered and is attached to a window.
    private void showIfReady() {
        if (hasRendered && !shown && isAttachedToWindow()) {
            shown = true;
            getMRXBannerListener().notifyShow(mOfferBanner, getMAdInfo());
        }
    }
}
