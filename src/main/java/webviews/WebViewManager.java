package webviews;

import android.view.ViewGroup;

import com.alrebex.SdkManager;
import com.alrebex.adlibrary.web.webview.RBaseWebView;

// Makes the SDK's web views and takes them back when their screen closes.
public final class WebViewManager {
  public static final WebViewManager INSTANCE = new WebViewManager();

  private WebViewManager() {}

  public RBaseWebView createWebView(String url) {
    return new RBaseWebView(SdkManager.getInstance().getContext(), url);
  }

  public void destroyWebView(RBaseWebView webView) {
    if (webView.getParent() instanceof ViewGroup) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.destroy();
  }
}
