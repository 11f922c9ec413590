package app.bridge;

import android.webkit.JavascriptInterface;

import app.nullness.NonNull2;
import app.nullness.Nullable2;
import app.json.JsonHelper;
import app.session.SessionStore;

import com.alrebex.SdkConfig;

import core.types.K_2;

import kotlin.Metadata;

import regex.C_2;

@Metadata(bv = {}, d1 = "\u0000(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0016\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0001\"B\u0017\u0012\u0006\u0010$\u001a\u00020\u0002\u0012\u0006\u0010(\u001a\u00020%\u00a2\u0006\u0004\b)\u0010*J\b\u0010\u0003\u001a\u00020\u0002H\u0016J\u0012\u0010\u0005\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0004\u001a\u00020\u0002H\u0007J\b\u0010\u0007\u001a\u00020\u0006H\u0007J\b\u0010\b\u001a\u00020\u0006H\u0007J\u0012\u0010\n\u001a\u00020\u00062\b\u0010\t\u001a\u0004\u0018\u00010\u0002H\u0007J\b\u0010\u000b\u001a\u00020\u0006H\u0007J\u0012\u0010\f\u001a\u00020\u00062\b\u0010\t\u001a\u0004\u0018\u00010\u0002H\u0007J\b\u0010\r\u001a\u00020\u0006H\u0007J\u0010\u0010\u0010\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u000eH\u0007J,\u0010\u0015\u001a\u00020\u00062\b\u0010\u0011\u001a\u0004\u0018\u00010\u00022\b\u0010\u0012\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u000eH\u0007J\u0010\u0010\u0017\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u000eH\u0007J\u0018\u0010\u001a\u001a\u00020\u00062\u0006\u0010\u0018\u001a\u00020\u00022\u0006\u0010\u0019\u001a\u00020\u000eH\u0007J\b\u0010\u001b\u001a\u00020\u0006H\u0007J\u001c\u0010\u001e\u001a\u00020\u00062\b\u0010\u001c\u001a\u0004\u0018\u00010\u00022\b\u0010\u001d\u001a\u0004\u0018\u00010\u0002H\u0007J\b\u0010\u001f\u001a\u00020\u0006H\u0007J\u0010\u0010!\u001a\u00020\u00062\u0006\u0010 \u001a\u00020\u000eH\u0007R\u0014\u0010$\u001a\u00020\u00028\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\"\u0010#R\u0014\u0010(\u001a\u00020%8\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b&\u0010'\u00a8\u0006+", d2 = {"Lcom/alrebex/adlibrary/web/javascript/b;", "Lcom/alrebex/adlibrary/web/javascript/a;", "", "setBridgeName", "key", "getBaseInof", "", "onH5PageLoadStart", "onH5PageLoadSuccess", "error", "onH5PageLoadFailed", "onInteractiveShowSuccess", "onInteractiveShowFailed", "onClickInteractive", "", "showMode", "onAdSelectShowSuccess", "pageindexid", "packagename", "jumpurl", "jumptype", "onAdSelected", "adnumber", "onH5AdLoaded", "H5gameid", "remainingTimes", "onPlayMaxTimes", "onH5Init", "eventName", "eventValue", "onEvent", "onRewarded", "progress", "onProgress", "a", "Ljava/lang/String;", "pUnitId", "Lcom/alrebex/adlibrary/web/javascript/b$a;", "b", "Lcom/alrebex/adlibrary/web/javascript/b$a;", "mAdapter", "<init>", "(Ljava/lang/String;Lcom/alrebex/adlibrary/web/javascript/b$a;)V", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
public final class JavascriptBridge extends JavascriptBridgeBase {

    public static class Listener {

        public void onAdSelected(@Nullable2 String pageindexid, @Nullable2 String packagename,
                                 @NonNull2 String jumpurl, int jumptype) {
            K_2.u(jumpurl, "jumpurl");
        }

        public void onAdSelectShowSuccess(int showMode) {
        }

        public void onClickInteractive() {
        }

        public void onEvent(@Nullable2 String eventName, @Nullable2 String eventValue) {
        }

        public void onH5AdLoaded(int adnumber) {
        }

        public void onH5Init() {
        }

        public void onH5PageLoadFailed(@Nullable2 String error) {
        }

        public void onH5PageLoadStart() {
        }

        public void onH5PageLoadSuccess() {
        }

        public void onInteractiveShowFailed(@Nullable2 String error) {
        }

        public void onInteractiveShowSuccess() {
        }

        public void onPlayMaxTimes(@NonNull2 String h5gameid, int remainingTimes) {
            K_2.u(h5gameid, "H5gameid");
        }

        public void onProgress(int progress) {
        }

        public void onRewarded() {
        }
    }

    @NonNull2
    private final String unitId;
    @NonNull2
    private final Listener listener;

    public JavascriptBridge(@NonNull2 String pUnitId, @NonNull2 Listener mAdapter) {
        super();
        K_2.u(pUnitId, "pUnitId");
        K_2.u(mAdapter, "mAdapter");
        this.unitId = pUnitId;
        this.listener = mAdapter;
    }

    @NonNull2
    @Override
    public String defaultBridgeName() {
        return "_radsdk_inner_bridge_kit";
    }

    @JavascriptInterface
    @Nullable2
    public final String getBaseInof(@NonNull2 String key) {
        K_2.u(key, "key");
        try {
            JsonHelper jsonHelper = JsonHelper.instance;
            if (jsonHelper.data().containsKey(key)) {
                return String.valueOf(jsonHelper.data().get(key));
            }
            if (C_2.j("unit_id", key, true)) {
                return unitId;
            }
            if (C_2.j("session_id", key, true)) {
                return SessionStore.sessions.get(unitId);
            }
        } catch (Exception exception) {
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
    public final void onAdSelected(@Nullable2 String pageindexid, @Nullable2 String packagename,
                                   @NonNull2 String jumpurl, int jumptype) {
        K_2.u(jumpurl, "jumpurl");
        this.listener.onAdSelected(pageindexid, packagename, jumpurl, jumptype);
    }

    @JavascriptInterface
    public final void onClickInteractive() {
        this.listener.onClickInteractive();
    }

    @JavascriptInterface
    public final void onEvent(@Nullable2 String eventName, @Nullable2 String eventValue) {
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
    public final void onH5PageLoadFailed(@Nullable2 String error) {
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
    public final void onInteractiveShowFailed(@Nullable2 String error) {
        this.listener.onInteractiveShowFailed(error);
    }

    @JavascriptInterface
    public final void onInteractiveShowSuccess() {
        this.listener.onInteractiveShowSuccess();
    }

    @JavascriptInterface
    public final void onPlayMaxTimes(@NonNull2 String h5gameid, int remainingTimes) {
        K_2.u(h5gameid, "H5gameid");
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
