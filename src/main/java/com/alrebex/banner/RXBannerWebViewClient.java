/*
 * Drives the banner's render result from WebView callbacks. Any load or HTTP error sets the
 * banner's error flag. When a page finishes, the banner reports a render failure if that flag is
 * set; otherwise it reports success once and becomes visible. Link navigations are sent out as a
 * VIEW intent, and the WebView itself never follows them.
 */
package com.alrebex.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import offer.OfferBanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrebex.PlayerError;

import kotlin.jvm.internal.Intrinsics;

public final class RXBannerWebViewClient extends WebViewClient {

    final RXBannerView banner;
    final OfferBanner adListener;
    final WebView webView;

    private boolean firstRender;

    RXBannerWebViewClient(RXBannerView banner, OfferBanner offerAd, WebView webView) {
        super();
        this.banner = banner;
        this.adListener = offerAd;
        this.webView = webView;

        this.firstRender = true;
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
        // The error check comes first, so an error from any resource turns the finish into a
        // failure and clears hasRendered, even after an earlier success.
        if (this.banner.hasRenderError) {
            this.banner.hasRendered = false;
            this.banner.getMRXBannerListener().notifyRenderFailed(this.adListener, this.banner.getMAdInfo(), PlayerError.Companion.renderError());
            return;
        }
        // The hasRendered guard keeps success from being reported twice when onPageFinished fires
        // more than once.
        if (!this.banner.hasRendered) {
            this.banner.hasRendered = true;
            this.banner.getMRXBannerListener().notifyRenderSuccess(this.adListener, this.banner);
            this.banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
    }

    @Override
    public void onLoadResource(@Nullable WebView webView, @Nullable String url) {
    }

    @Override
    public void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        // Under the platform's contract this overload also fires for subresources, so a single
        // failed image marks the whole banner as broken.
        this.banner.hasRenderError = true;
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
        this.banner.hasRenderError = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The banner may have been built on the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A link no installed app can open is dropped.
        try {
            this.webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // .. ignore
        }
        // Returning true tells the WebView not to load the URL itself, whether or not an app was
        // found.
        return true;
    }
}
