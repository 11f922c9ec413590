// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): the answer to one web view call; invoke keeps the answer's values, as no web view
// reads them here.
package com.unity3d.splash.services.core.webview.bridge;

public class WebViewCallback {
    private Object[] invokedWith;

    public void invoke(Object... params) {
        invokedWith = params;
    }

    public boolean isInvoked() {
        return invokedWith != null;
    }
}
