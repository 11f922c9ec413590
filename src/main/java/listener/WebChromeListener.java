package listener;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

// Progress and console events of an RBaseWebView.
public interface WebChromeListener {
  void onProgressChanged(WebView view, int newProgress);

  void onConsoleMessage(ConsoleMessage consoleMessage);
}
