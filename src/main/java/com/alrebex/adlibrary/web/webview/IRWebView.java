/*
 * Declares what a wrapped Android WebView exposes to callers: attaching JavaScript bridges, chrome
 * listeners and page listeners, loading, reloading, stopping and destroying pages, tracking load
 * progress, the user agent, and click handling.
 */
package com.alrebex.adlibrary.web.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bridge.JsBridge;

import android.webkit.WebView;

import java.util.List;

import listener.WebChromeListener;
import listener.WebViewClickListener;
import listener.WebViewListener;

public interface IRWebView {
    void addJsBridge(@NonNull JsBridge jsBridge);

    void addWebChromeListener(@NonNull WebChromeListener chromeListener);

    void addWebViewListener(@NonNull WebViewListener listener);

    void destroy();

    @Nullable
    JsBridge getJsBridge(@NonNull String jsBridgeName);

    int getProgress();

    @NonNull
    String getUserAgent();

    @NonNull
    WebView getWebView();

    void loadUrl(@NonNull String url);

    void reload();

    void setJsBridges(@NonNull List<JsBridge> jsBridges);

    void setProgress(int progress);

    void setRWebViewClickListener(@NonNull WebViewClickListener webViewClickListener);

    void setUserAgent(@NonNull String userAgent);

    void setWebViewClickable(boolean clickable);

    void show();

    void stopLoading();
}
