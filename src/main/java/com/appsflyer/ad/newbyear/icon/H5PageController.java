/*
 * Puts an ad item's H5PageView over the activity's content at full size and relays its events to
 * one Listener. The view is built and attached in the constructor. hide and show toggle visibility
 * and pause or restart the countdown. remove, reached directly, through recycle, or through the
 * view's close callback, detaches and destroys the view and then fires onRemoved.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class H5PageController {
    private H5PageView h5View;
    private Listener listener;

    public H5PageController(Activity context, AdItem adData) {
        if (h5View == null) {
            h5View = new H5PageView(context, adData);
            h5View.setH5Listener(new H5ListenerAdapter(this));  // 使用独立适配类

            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // addContentView adds the page on top of the existing content, and the MATCH_PARENT
            // params make it cover the whole window.
            context.addContentView(h5View, mLayoutParams);
        }
    }


    //////////// 供 H5ListenerAdapter 调用 ////////////
     final void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

     final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }


     final void remove() {
        if (h5View != null) {
            try {
                // The view is detached before its WebView is destroyed. Any exception is caught,
                // so the listener is still notified below.
                if (h5View.getParent() != null) {
                    ((ViewGroup) h5View.getParent()).removeView(h5View);
                }
                h5View.cancelCountDown(); // 确保取消倒计时
                h5View.webView.destroy();
                h5View.h5Listener = null;
                // With h5View null, later hide, show and remove calls skip all view work.
                h5View = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onRemoved();
            // Clearing the listener means onRemoved fires at most once, even if remove runs again.
            listener = null;
        }
    }

    public void hide() {
        if (h5View != null) {
            h5View.setVisibility(View.INVISIBLE);
            h5View.cancelCountDown();
        }
    }

    public void recycle() {
        remove();
    }

    public void show() {
        if (h5View != null) {
            h5View.setVisibility(View.VISIBLE);
            h5View.restart(); // 恢复倒计时
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClose();
        void onReward();
        void onRemoved();
    }
}
