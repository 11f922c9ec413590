package com.alrebex.adlibrary.web.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import bridge.JsBridge;
import bridge.WebBridge;
import listener.WebChromeListener;
import listener.WebViewClickListener;
import listener.WebViewListener;

// The SDK's web view: a WebView with a loading indicator, listener lists its clients report to,
// JS bridges, and the game id / ad source read from the page url for the load-time event.
public class RBaseWebView extends FrameLayout implements IRWebView {
  private final WebView webView;
  private final ProgressBar loadingView;
  private final List<WebViewListener> webViewListeners = new ArrayList<>();
  private final List<WebViewListener> extraWebViewListeners = new ArrayList<>();
  private final List<WebChromeListener> webChromeListeners = new ArrayList<>();
  private final List<JsBridge> jsBridges = new ArrayList<>();
  private WebViewClickListener clickListener;
  private boolean clickable = true;
  private String url;
  private int progress;
  private Long loadStartTime = -1L;
  private boolean loadTimeReported;
  private String gameId = "";
  private String adSource = "";

  @SuppressLint("SetJavaScriptEnabled")
  public RBaseWebView(Context context) {
    super(context);
    webView = new WebView(context);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    webView.setWebViewClient(new RBaseWebViewClient(this));
    webView.setWebChromeClient(new RBaseWebChromeClient(this));
    addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    loadingView = new ProgressBar(context);
    loadingView.setVisibility(GONE);
    addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));
  }

  public RBaseWebView(Context context, String url) {
    this(context);
    this.url = url;
  }

  public static List<WebViewListener> getWebViewListeners(RBaseWebView view) {
    return view.webViewListeners;
  }

  public static List<WebViewListener> getExtraWebViewListeners(RBaseWebView view) {
    return view.extraWebViewListeners;
  }

  public static List<WebChromeListener> getWebChromeListeners(RBaseWebView view) {
    return view.webChromeListeners;
  }

  public static Long getLoadStartTime(RBaseWebView view) {
    return view.loadStartTime;
  }

  public static void setLoadStartTime(RBaseWebView view, Long time) {
    view.loadStartTime = time;
  }

  public static boolean isLoadTimeReported(RBaseWebView view) {
    return view.loadTimeReported;
  }

  public static void setLoadTimeReported(RBaseWebView view, boolean reported) {
    view.loadTimeReported = reported;
  }

  public static String getGameId(RBaseWebView view) {
    return view.gameId;
  }

  public static void setGameId(RBaseWebView view, String gameId) {
    view.gameId = gameId;
  }

  public static String getAdSource(RBaseWebView view) {
    return view.adSource;
  }

  public static void setAdSource(RBaseWebView view, String adSource) {
    view.adSource = adSource;
  }

  // No local cache stands behind the base view: every request goes to the network.
  public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
    return null;
  }

  public WebResourceResponse interceptUrlRequest(WebView view, String url) {
    return null;
  }

  public void setChromeListener(WebChromeListener listener) {
    addWebChromeListener(listener);
  }

  public void setWebViewListener(WebViewListener listener) {
    addWebViewListener(listener);
  }

  public void setWebBridge(WebBridge webBridge) {
    addJsBridge(webBridge.getJsBridge());
  }

  public void showLoading() {
    loadingView.setVisibility(VISIBLE);
  }

  public void hideLoading() {
    loadingView.setVisibility(GONE);
  }

  @SuppressLint("JavascriptInterface")
  @Override
  public void addJsBridge(JsBridge jsBridge) {
    jsBridges.add(jsBridge);
    webView.addJavascriptInterface(jsBridge, jsBridge.getBridgeName());
  }

  @Override
  public void addWebChromeListener(WebChromeListener chromeListener) {
    webChromeListeners.add(chromeListener);
  }

  @Override
  public void addWebViewListener(WebViewListener listener) {
    webViewListeners.add(listener);
  }

  @Override
  public void destroy() {
    for (JsBridge jsBridge : jsBridges) {
      webView.removeJavascriptInterface(jsBridge.getBridgeName());
    }
    jsBridges.clear();
    webViewListeners.clear();
    extraWebViewListeners.clear();
    webChromeListeners.clear();
    webView.stopLoading();
    webView.destroy();
  }

  @Override
  public JsBridge getJsBridge(String jsBridgeName) {
    for (JsBridge jsBridge : jsBridges) {
      if (jsBridge.getBridgeName().equals(jsBridgeName)) {
        return jsBridge;
      }
    }
    return null;
  }

  @Override
  public int getProgress() {
    return progress;
  }

  @Override
  public String getUserAgent() {
    return webView.getSettings().getUserAgentString();
  }

  @Override
  public WebView getWebView() {
    return webView;
  }

  @Override
  public void loadUrl(String url) {
    this.url = url;
    loadStartTime = -1L;
    loadTimeReported = false;
    webView.loadUrl(url);
  }

  @Override
  public void reload() {
    webView.reload();
  }

  @Override
  public void setJsBridges(List<JsBridge> jsBridges) {
    for (JsBridge jsBridge : jsBridges) {
      addJsBridge(jsBridge);
    }
  }

  @Override
  public void setProgress(int progress) {
    this.progress = progress;
  }

  @Override
  public void setRWebViewClickListener(WebViewClickListener webViewClickListener) {
    this.clickListener = webViewClickListener;
  }

  @Override
  public void setUserAgent(String userAgent) {
    webView.getSettings().setUserAgentString(userAgent);
  }

  @Override
  public void setWebViewClickable(boolean clickable) {
    this.clickable = clickable;
  }

  // Loads the url the view was made for.
  @Override
  public void show() {
    setVisibility(VISIBLE);
    if (url != null) {
      loadUrl(url);
    }
  }

  @Override
  public void stopLoading() {
    webView.stopLoading();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
      clickListener.onWebViewClick();
    }
    // A view that is not clickable keeps the touches from the page.
    return !clickable;
  }
}
