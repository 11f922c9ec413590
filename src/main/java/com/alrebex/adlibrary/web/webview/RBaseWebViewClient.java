/*
 * Forwards page-load callbacks first to RBaseWebView's main WebViewListener list and then to its
 * extra list, and hands request interception to RBaseWebView itself. Before notifying,
 * onPageStarted scans the URL's query string for game id and ad source values. It stores them on
 * RBaseWebView, where RBaseWebChromeClient later reads them for its load-time event.
 */
package com.alrebex.adlibrary.web.webview;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import listener.WebViewListener;

import kotlin.text.StringsKt;

import com.alrebex.SdkConfig.DebugFlags;

public final class RBaseWebViewClient extends WebViewClient {

    /**
     * The RBaseWebView whose listener lists and parsed values are reached through its static
     * accessors.
     */
    final RBaseWebView webView;

    RBaseWebViewClient(RBaseWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onLoadResource(@Nullable WebView webView, @Nullable String url) {
        Iterator<WebViewListener> iterator = RBaseWebView.getWebViewListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoadResource(webView, url);
        }

        // Extra listeners are notified only after every main listener has returned.
        Iterator<WebViewListener> extraIterator = RBaseWebView.getExtraWebViewListeners(this.webView).iterator();
        while (extraIterator.hasNext()) {
            extraIterator.next().onLoadResource(webView, url);
        }
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
        Iterator<WebViewListener> iterator = RBaseWebView.getWebViewListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onPageFinished(webView, url);
        }

        Iterator<WebViewListener> extraIterator = RBaseWebView.getExtraWebViewListeners(this.webView).iterator();
        while (extraIterator.hasNext()) {
            extraIterator.next().onPageFinished(webView, url);
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
        try {
            // A null or malformed URL makes new URL throw. A URL with no query makes getQuery
            // return null, which the next check turns into an exception. Both cases end in the
            // catch below, which skips the parsing but not the listener calls.
            String queryString = new URL(url).getQuery();
            Intrinsics.checkNotNullExpressionValue(queryString, "querystr");
            // This is a substring search, so any key containing game_id, such as my_game_id, also
            // matches.
            int posGameId = StringsKt.indexOf(queryString, "game_id", 0, false);
            if (posGameId >= 0) {
                Iterable splitParams = StringsKt.split(queryString, new String[]{"&"}, false, 0);
                RBaseWebView rBaseWebView = this.webView;
                for (Object element : splitParams) {
                    String kv = (String) element;
                    int posKV = StringsKt.indexOf(kv, "game_id", 0, false);
                    if (posKV >= 0) {
                        // For the query a=1&game_id=42, the token game_id=42 splits into game_id
                        // and 42, so the game id becomes 42 and the ad source is set to 1. A token
                        // with no equals sign makes get(1) throw, which abandons the rest of the
                        // parsing.
                        RBaseWebView.setGameId(rBaseWebView, StringsKt.split(kv, new String[]{"="}, false, 0).get(1));
                        RBaseWebView.setAdSource(rBaseWebView, "1");
                    }
                }
            }
            // Runs after the game_id pass, so rxadsource and rxgameid override it: with
            // game_id=7&rxadsource=3&rxgameid=9, the final ad source is 3 and the game id is 9.
            int posRXADSource = StringsKt.indexOf(queryString, "rxadsource", 0, false);
            if (posRXADSource >= 0) {
                Iterable tokens = StringsKt.split(queryString, new String[]{"&"}, false, 0);
                RBaseWebView rBaseWebView2 = this.webView;
                for (Object element : tokens) {
                    String token = (String) element;
                    int posRXTokensKV = StringsKt.indexOf(token, "rxadsource", 0, false);
                    if (posRXTokensKV >= 0) {
                        RBaseWebView.setAdSource(rBaseWebView2, StringsKt.split(token, new String[]{"="}, false, 0).get(1));
                    }
                    int posRXTokensKV2 = StringsKt.indexOf(token, "rxgameid", 0, false);
                    if (posRXTokensKV2 >= 0) {
                        RBaseWebView.setGameId(rBaseWebView2, StringsKt.split(token, new String[]{"="}, false, 0).get(1));
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are swallowed; the stack trace is printed only when the debug flag is
            // on.
            if (DebugFlags.debug) {
                e.printStackTrace();
            }
        }

        // Listeners are notified after parsing, so the stored game id and ad source are already
        // updated when they run.
        Iterator<WebViewListener> iterator = RBaseWebView.getWebViewListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onPageStarted(webView, url, bitmap);
        }

        Iterator<WebViewListener> extraIterator = RBaseWebView.getExtraWebViewListeners(this.webView).iterator();
        while (extraIterator.hasNext()) {
            extraIterator.next().onPageStarted(webView, url, bitmap);
        }
    }

    @Override
    public void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        Iterator<WebViewListener> iterator = RBaseWebView.getWebViewListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onReceivedError(webView, request, error);
        }

        Iterator<WebViewListener> extraIterator = RBaseWebView.getExtraWebViewListeners(this.webView).iterator();
        while (extraIterator.hasNext()) {
            extraIterator.next().onReceivedError(webView, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse response) {
        Iterator<WebViewListener> iterator = RBaseWebView.getWebViewListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onReceivedHttpError(webView, request, response);
        }

        Iterator<WebViewListener> extraIterator = RBaseWebView.getExtraWebViewListeners(this.webView).iterator();
        while (extraIterator.hasNext()) {
            extraIterator.next().onReceivedHttpError(webView, request, response);
        }
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView webView, @Nullable WebResourceRequest request) {
        // Whatever RBaseWebView returns goes straight to the WebView; under WebViewClient's
        // contract, a null response lets the WebView load the resource itself.
        return this.webView.interceptRequest(webView, request);
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView webView, @Nullable String url) {
        // The older URL-string overload is routed to a separate RBaseWebView method rather than to
        // the request-based one.
        return this.webView.interceptUrlRequest(webView, url);
    }
}
