package listener;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

// Page loading events of an RBaseWebView.
public interface WebViewListener {
  default void onLoadResource(WebView view, String url) {
  }

  void onPageStarted(WebView view, String url, Bitmap favicon);

  void onPageFinished(WebView view, String url);

  void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

  void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

  void onPageCommitVisible(WebView view, String url);
}
