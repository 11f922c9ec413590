/*
 * Exposes six WebView-callable methods. Each one wraps its string arguments in an event task,
 * posts the task with UiHandler.runOnUiThread and then replies to the callback with no arguments.
 * The reply is sent as soon as posting returns and carries no outcome from the task, so the
 * WebView learns nothing of whether the event was handled.
 */
package bridge.video;

import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import com.unity3d.splash.services.core.webview.bridge.WebViewExposed;

import ui.UiHandler;

public class UiDispatchBridge {

    @WebViewExposed
    public static void runPairOnUi(final String placementId, final String result, final WebViewCallback callback) {
        // The task gets its arguments at call time, so it keeps these values no matter what the
        // WebView sends later.
        final FinishEventTask task = new FinishEventTask(placementId, result);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runTripleOnUi(final String placementId, final String oldState, final String newState, final WebViewCallback callback) {
        // The old and new state strings go to PlacementStateChangedEventTask in that order, so
        // swapping the arguments would reverse the reported change.
        final PlacementStateChangedEventTask task = new PlacementStateChangedEventTask(placementId, oldState, newState);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runKeyOnUi(final String placementId, final WebViewCallback callback) {
        final ClickEventTask task = new ClickEventTask(placementId);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runNamedPairOnUi(final String error, final String message, final WebViewCallback callback) {
        // Unlike the other methods, neither string here is a placement id; they are the error and
        // the message, passed in that order.
        final ErrorEventTask task = new ErrorEventTask(error, message);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runSingleOnUi(final String placementId, final WebViewCallback callback) {
        // The callback is invoked right after the task is posted, in the same way as every other
        // method in this class.
        final ReadyEventTask task = new ReadyEventTask(placementId);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void runOtherOnUi(final String placementId, final WebViewCallback callback) {
        final StartEventTask task = new StartEventTask(placementId);
        UiHandler.runOnUiThread(task);
        callback.invoke(new Object[0]);
    }
}
