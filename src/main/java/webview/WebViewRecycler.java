package webview;

import android.view.ViewGroup;

import com.alrebex.adlibrary.web.webview.RBaseWebView;

// Takes a web view that is no longer shown out of its parent.
public final class WebViewRecycler {
    public static final WebViewRecycler INSTANCE = new WebViewRecycler();

    private WebViewRecycler() {
    }

    public void recycle(RBaseWebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }
}
