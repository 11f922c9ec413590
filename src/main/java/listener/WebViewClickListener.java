package listener;

// Told when a clickable RBaseWebView is tapped.
public interface WebViewClickListener {
  void onWebViewClick();
}
