package bridge.video;

import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import com.unity3d.splash.services.core.webview.bridge.WebViewExposed;

import ui.UiHandler;

public class UiDispatchBridge {

    @WebViewExposed
    public static void runPairOnUi(final String p1, final String p2, final WebViewCallback callback) {
        final FinishEventTask task = new FinishEventTask(p1, p2);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runTripleOnUi(final String p1, final String p2, final String p3, final WebViewCallback callback) {
        final PlacementStateChangedEventTask task = new PlacementStateChangedEventTask(p1, p2, p3);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runKeyOnUi(final String p1, final WebViewCallback callback) {
        final ClickEventTask task = new ClickEventTask(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runNamedPairOnUi(final String p1, final String p2, final WebViewCallback callback) {
        final ErrorEventTask task = new ErrorEventTask(p1, p2);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runSingleOnUi(final String p1, final WebViewCallback callback) {
        final ReadyEventTask task = new ReadyEventTask(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runOtherOnUi(final String p1, final WebViewCallback callback) {
        final StartEventTask task = new StartEventTask(p1);
        UiHandler.runOnUiThread((Runnable)task);
        callback.invoke(new Object[0]);
    }
}
