package bridge.video;

import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import com.unity3d.splash.services.core.webview.bridge.WebViewExposed;

import ui.UiHandler;

public class UiDispatchBridge {

    @WebViewExposed
    public static void runPairOnUi(final String p1, final String p2, final WebViewCallback callback) {
        final LifecycleListener task = new LifecycleListener(p1, p2);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runTripleOnUi(final String p1, final String p2, final String p3, final WebViewCallback callback) {
        final SessionListener task = new SessionListener(p1, p2, p3);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runKeyOnUi(final String p1, final WebViewCallback callback) {
        final AttributionListener task = new AttributionListener(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runNamedPairOnUi(final String p1, final String p2, final WebViewCallback callback) {
        final NamedPairListener task = new NamedPairListener(p1, p2);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runSingleOnUi(final String p1, final WebViewCallback callback) {
        final SingleValueTask task = new SingleValueTask(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runOtherOnUi(final String p1, final WebViewCallback callback) {
        final AppInitializer task = new AppInitializer(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }
}
