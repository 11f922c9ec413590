/*
 * Lets JavaScript in a WebView report events and read values, relaying each call to the one
 * Listener fixed at construction. The page reports load progress, ad selection, interactive
 * display, rewards and custom events, and each report reaches the matching Listener method
 * unchanged. getBaseInof answers key lookups from shared JSON data, the bridge's unit id, or the
 * session stored for that unit. The bridge name is a constant recorded by the base class.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.json.JsonHelper;
import app.session.SessionStore;

import com.alrebex.SdkConfig;

import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

public final class JavascriptBridge extends JavascriptBridgeBase {

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs; the two
     * null checks still run if an override calls super.
     */
    public static class Listener {

        public void onAdSelected(@Nullable String pageindexid, @Nullable String packagename,
                                 @NonNull String jumpurl, int jumptype) {
            Intrinsics.checkNotNullParameter(jumpurl, "jumpurl");
        }

        public void onAdSelectShowSuccess(int showMode) {
        }

        public void onClickInteractive() {
        }

        public void onEvent(@Nullable String eventName, @Nullable String eventValue) {
        }

        public void onH5AdLoaded(int adnumber) {
        }

        public void onH5Init() {
        }

        public void onH5PageLoadFailed(@Nullable String error) {
        }

        public void onH5PageLoadStart() {
        }

        public void onH5PageLoadSuccess() {
        }

        public void onInteractiveShowFailed(@Nullable String error) {
        }

        public void onInteractiveShowSuccess() {
        }

        public void onPlayMaxTimes(@NonNull String h5gameid, int remainingTimes) {
            Intrinsics.checkNotNullParameter(h5gameid, "H5gameid");
        }

        public void onProgress(int progress) {
        }

        public void onRewarded() {
        }
    }

    @NonNull
    private final String unitId;
    @NonNull
    private final Listener listener;

    /**
     * Both arguments are checked for null, and the constructor throws if either is missing.
     */
    public JavascriptBridge(@NonNull String pUnitId, @NonNull Listener mAdapter) {
        super();
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        Intrinsics.checkNotNullParameter(mAdapter, "mAdapter");
        this.unitId = pUnitId;
        this.listener = mAdapter;
    }

    @NonNull
    @Override
    public String defaultBridgeName() {
        // The base class reads this during construction, before this object's fields are set, so
        // it must stay independent of them.
        return "_radsdk_inner_bridge_kit";
    }

    /**
     * Lookups run in a fixed order: shared JSON data by exact key, then "unit_id" and "session_id"
     * matched ignoring case. An unmatched key, or any exception, yields the empty string.
     */
    @JavascriptInterface
    @Nullable
    public final String getBaseInof(@NonNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            JsonHelper jsonHelper = JsonHelper.instance;
            // A key present in the shared data shadows the built-in keys, and a stored null comes
            // back as the text "null" through String.valueOf.
            if (jsonHelper.data().containsKey(key)) {
                return String.valueOf(jsonHelper.data().get(key));
            }
            if (StringsKt.equals("unit_id", key, true)) {
                return unitId;
            }
            if (StringsKt.equals("session_id", key, true)) {
                // Whatever the session lookup yields, including null, is returned to the page as
                // is; no other branch can produce null.
                return SessionStore.sessions.get(unitId);
            }
        } catch (Exception exception) {
            // The exception is swallowed, its stack trace printed only when the debug flag is on,
            // and the caller still gets the empty string.
            if (SdkConfig.DebugFlags.debug) {
                exception.printStackTrace();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final void onAdSelectShowSuccess(int showMode) {
        this.listener.onAdSelectShowSuccess(showMode);
    }

    @JavascriptInterface
    public final void onAdSelected(@Nullable String pageindexid, @Nullable String packagename,
                                   @NonNull String jumpurl, int jumptype) {
        // A null jumpurl from the page throws here, before the listener is reached.
        Intrinsics.checkNotNullParameter(jumpurl, "jumpurl");
        this.listener.onAdSelected(pageindexid, packagename, jumpurl, jumptype);
    }

    @JavascriptInterface
    public final void onClickInteractive() {
        this.listener.onClickInteractive();
    }

    @JavascriptInterface
    public final void onEvent(@Nullable String eventName, @Nullable String eventValue) {
        this.listener.onEvent(eventName, eventValue);
    }

    @JavascriptInterface
    public final void onH5AdLoaded(int adnumber) {
        this.listener.onH5AdLoaded(adnumber);
    }

    @JavascriptInterface
    public final void onH5Init() {
        this.listener.onH5Init();
    }

    @JavascriptInterface
    public final void onH5PageLoadFailed(@Nullable String error) {
        this.listener.onH5PageLoadFailed(error);
    }

    @JavascriptInterface
    public final void onH5PageLoadStart() {
        this.listener.onH5PageLoadStart();
    }

    @JavascriptInterface
    public final void onH5PageLoadSuccess() {
        this.listener.onH5PageLoadSuccess();
    }

    @JavascriptInterface
    public final void onInteractiveShowFailed(@Nullable String error) {
        this.listener.onInteractiveShowFailed(error);
    }

    @JavascriptInterface
    public final void onInteractiveShowSuccess() {
        this.listener.onInteractiveShowSuccess();
    }

    @JavascriptInterface
    public final void onPlayMaxTimes(@NonNull String h5gameid, int remainingTimes) {
        // As with jumpurl above, a null game id throws instead of reaching the listener.
        Intrinsics.checkNotNullParameter(h5gameid, "H5gameid");
        this.listener.onPlayMaxTimes(h5gameid, remainingTimes);
    }

    @JavascriptInterface
    public final void onProgress(int progress) {
        this.listener.onProgress(progress);
    }

    @JavascriptInterface
    public final void onRewarded() {
        this.listener.onRewarded();
    }
}
