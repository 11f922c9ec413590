/*
 * Relays console and progress callbacks from the platform to every WebChromeListener registered on
 * the given RBaseWebView, then uses progress to time each page load. The start time and a reported
 * flag live on RBaseWebView and are reached through its static accessors. A start time is stamped
 * when progress is at or below 10 and the stored value is negative. When progress reaches 90, one
 * analytics event is logged with the ad source, the game id and the elapsed milliseconds.
 */
package com.alrebex.adlibrary.web.webview;

import androidx.annotation.Nullable;

import app.analytics.AnalyticsLogger;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listener.WebChromeListener;

public final class RBaseWebChromeClient extends WebChromeClient {

    final RBaseWebView webView;

    RBaseWebChromeClient(RBaseWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(@Nullable ConsoleMessage consoleMessage) {
        Iterator<WebChromeListener> iterator = RBaseWebView.getWebChromeListeners(this.webView).iterator();
        while (iterator.hasNext()) {
            iterator.next().onConsoleMessage(consoleMessage);
        }
        // The superclass result is returned, so listeners cannot change whether the message counts
        // as handled.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(@Nullable WebView webView, int progress) {
        Iterator<WebChromeListener> it = RBaseWebView.getWebChromeListeners(this.webView).iterator();
        while (it.hasNext()) {
            it.next().onProgressChanged(webView, progress);
        }

        super.onProgressChanged(webView, progress);

        if (progress <= 10) {
            Long startTime = RBaseWebView.getLoadStartTime(this.webView);
            // checkNotNull throws if RBaseWebView holds a null start time, so that field must be
            // set before progress events arrive.
            Intrinsics.checkNotNull(startTime);
            if (startTime.longValue() < 0) {
                RBaseWebView.setLoadStartTime(this.webView, Long.valueOf(System.currentTimeMillis()));
            }
        }

        if (progress >= 90 && !RBaseWebView.isLoadTimeReported(this.webView)) {
            Long startTime = RBaseWebView.getLoadStartTime(this.webView);
            Intrinsics.checkNotNull(startTime);
            if (startTime.longValue() > 0) {
                RBaseWebView.setLoadTimeReported(this.webView, true);
                long now = System.currentTimeMillis();
                Long startTime2 = RBaseWebView.getLoadStartTime(this.webView);
                Intrinsics.checkNotNull(startTime2);
                // For a start of 1000 and a now of 3500, load_time is 2500 ms; the flag set above
                // stops later progress events from logging again.
                long loadTime = now - startTime2.longValue();
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("ad_source", RBaseWebView.getAdSource(this.webView));
                params.put("game_id", RBaseWebView.getGameId(this.webView));
                params.put("load_time", loadTime);
                AnalyticsLogger.logWithNewUserFlag("rx_h5_game_loadtime", params);
            }
        }
    }
}
