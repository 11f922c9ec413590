package com.alrebex.adlibrary.web.webview;

import annotations.NonNull2;
import annotations.Nullable2;

import bridge.JsBridge;

import android.webkit.WebView;

import java.util.List;

import listener.WebChromeListener;
import listener.WebViewClickListener;
import listener.WebViewListener;

/**
 * Shared contract for ad web views: content loading, JS bridges, listeners and click handling.
 */
public interface IRWebView {
    void addJsBridge(@NonNull2 JsBridge jsBridge);

    void addWebChromeListener(@NonNull2 WebChromeListener chromeListener);

    void addWebViewListener(@NonNull2 WebViewListener listener);

    void destroy();

    @Nullable2
    JsBridge getJsBridge(@NonNull2 String jsBridgeName);

    int getProgress();

    @NonNull2
    String getUserAgent();

    @NonNull2
    WebView getWebView();

    void loadUrl(@NonNull2 String url);

    void reload();

    void setJsBridges(@NonNull2 List<JsBridge> jsBridges);

    void setProgress(int progress);

    void setRWebViewClickListener(@NonNull2 WebViewClickListener webViewClickListener);

    void setUserAgent(@NonNull2 String userAgent);

    void setWebViewClickable(boolean clickable);

    void show();

    void stopLoading();
}
