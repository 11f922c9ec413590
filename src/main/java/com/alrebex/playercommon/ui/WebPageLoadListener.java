/*
 * Listens to the end card web view's page events and acts only when a page finishes loading. On
 * the first finish it marks the page finished, tells the view that the page loaded, and schedules
 * the end card to close after the unit's configured delay. The page-finished flag stored on the
 * view makes later finish events do nothing, so only one close is scheduled. The other listener
 * callbacks are empty.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.view.View;

import listener.WebViewListener;
import com.alrebex.adlibrary.web.webview.RBaseWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageLoadListener implements WebViewListener {
    final InteractiveView interactiveView;
    final RBaseWebView webView;

    WebPageLoadListener(InteractiveView interactiveView, RBaseWebView webView) {
        this.interactiveView = interactiveView;
        this.webView = webView;
    }

    private static final void closeEndCard(InteractiveView interactiveView) {
        // Throws if the captured view is null when the delayed close runs.
        Intrinsics.checkNotNullParameter(interactiveView, "this$0");
        InteractiveView.close(interactiveView);
    }

    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        // A web view can report page finish more than once, for example after redirects; this
        // check limits the work to the first report.
        if (!InteractiveView.isPageFinished(this.interactiveView)) {
            InteractiveView.setPageFinished(this.interactiveView, true);
            InteractiveView.onPageLoaded(this.interactiveView);
            View layout = this.webView;
            // The delay is multiplied into milliseconds as a long, so a close delay of 5 posts the
            // close 5000 ms later on the web view's queue.
            InteractiveView interactiveView = this.interactiveView;
            // the configured delay is in seconds
            layout.postDelayed(() -> closeEndCard(interactiveView),
                    InteractiveView.getAdUnitConfig(interactiveView).getCloseDelaySeconds() * 1000L);
        }
    }

    public void onLoadResource(@Nullable WebView view, @Nullable String url) {}

    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap bitmap) {}

    public void onReceivedError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {}

    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request,
            @Nullable WebResourceResponse response) {}

    public void onPageCommitVisible(@Nullable WebView view, @Nullable String url) {}
}
