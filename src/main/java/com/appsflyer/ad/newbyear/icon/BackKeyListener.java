/*
 * Handles key presses on the ad page's WebView. Back steps through web history while there is any;
 * once history is exhausted, Back asks the host page to close.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final H5PageView host;

    BackKeyListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false after a close leaves the event unconsumed, so other handlers still see
        // it.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//只监听按下，因为每次按键事件都有按下和抬起两次
            if (keyCode == KeyEvent.KEYCODE_BACK && host.webView.canGoBack()) {
                host.webView.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                host.onClose();
            }
        }
        return false;
    }
}
