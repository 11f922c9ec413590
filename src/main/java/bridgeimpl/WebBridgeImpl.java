package bridgeimpl;

import android.app.Activity;

import ad.listener.AdEventListener;
import app.bridge.JavascriptBridge;
import bridge.JsBridge;
import bridge.WebBridge;
import store.UnitStore;

// Joins an interactive offer's H5 page to the listener of the click that opened it: the page's
// JS calls and its load events reach that listener; closing the page ends the offer.
public final class WebBridgeImpl implements WebBridge {
  // Page load events the browser activity reports.
  public interface Callback {
    void onPageStarted();

    void onPageLoaded(String url);

    void onReceivedError(String url, int errorCode, String errorMsg);
  }

  private final Activity activity;
  private final String uniquelyId;
  private AdEventListener listener;
  private final JavascriptBridge jsBridge;
  private final Callback callback;

  public WebBridgeImpl(Activity activity, String unitId, String uniquelyId,
                       AdEventListener listener) {
    this.activity = activity;
    this.uniquelyId = uniquelyId;
    this.listener = listener;
    this.jsBridge = new JavascriptBridge(unitId == null ? "" : unitId, new PageListener());
    this.callback = listener == null ? null : new Callback() {
      @Override
      public void onPageStarted() {
        WebBridgeImpl.this.listener.onH5PageLoadStart();
      }

      @Override
      public void onPageLoaded(String url) {
        WebBridgeImpl.this.listener.onH5PageLoadSuccess();
      }

      @Override
      public void onReceivedError(String url, int errorCode, String errorMsg) {
        WebBridgeImpl.this.listener.onH5PageLoadFailed(errorCode + " " + errorMsg);
      }
    };
  }

  @Override
  public JsBridge getJsBridge() {
    return jsBridge;
  }

  public Callback getCallback() {
    return callback;
  }

  // The page is gone: the listener hears the close once and is dropped.
  public void release() {
    if (uniquelyId != null) {
      UnitStore.units.remove(uniquelyId);
    }
    AdEventListener closed = listener;
    listener = null;
    if (closed != null) {
      closed.onAdClosed();
    }
  }

  // Calls from the page's JS, handed on to the offer's listener while the page is open.
  private final class PageListener extends JavascriptBridge.Listener {
    @Override
    public void onRewarded() {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(l::onRewarded);
      }
    }

    @Override
    public void onProgress(int progress) {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(() -> l.onProgress(progress));
      }
    }

    @Override
    public void onInteractiveShowSuccess() {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(l::onInteractiveShowSuccess);
      }
    }

    @Override
    public void onInteractiveShowFailed(String error) {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(() -> l.onInteractiveShowFailed(error));
      }
    }

    @Override
    public void onClickInteractive() {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(l::onClickInteractive);
      }
    }

    @Override
    public void onAdSelectShowSuccess(int showMode) {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(() -> l.onAdSelectShowSuccess(showMode));
      }
    }

    @Override
    public void onAdSelected(String pageindexid, String packagename, String jumpurl, int jumptype) {
      AdEventListener l = listener;
      if (l != null) {
        activity.runOnUiThread(() -> l.onAdSelected(pageindexid, packagename, uniquelyId, jumptype));
      }
    }
  }
}
