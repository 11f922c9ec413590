/*
 * Exposes three WebView-callable methods that hand their string arguments to the matching
 * EventTarget method and then invoke the callback with no arguments.
 */
package bridge.video;

import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import com.unity3d.splash.services.core.webview.bridge.WebViewExposed;

import events.EventTarget;

public class ForwardBridge {

    @WebViewExposed
    public static void forwardPair(final String p1, final String p2, final WebViewCallback callback) {
        EventTarget.trackPair(p1, p2);
        // The callback runs only after tracking returns, so an exception from EventTarget leaves
        // the WebView without a reply.
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void forwardOne(final String p1, final WebViewCallback callback) {
        EventTarget.trackOne(p1);
        callback.invoke(new Object[0]);
    }

    @WebViewExposed
    public static void forwardOther(final String p1, final WebViewCallback callback) {
        EventTarget.trackOther(p1);
        callback.invoke(new Object[0]);
    }
}
