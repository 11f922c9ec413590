/*
 * Places an ad icon over an activity and handles taps on it. show adds a transparent full-size
 * FrameLayout to the activity content once, positions the Icon inside it, and records an
 * impression when the icon is attached. A tap that passes the null and finishing checks opens a
 * URL, a market page or an H5PageController, depending on adData.type, and then notifies
 * AdManager. removeViews detaches both views and recycles the dialog; show calls it when the
 * activity changed or is finishing.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import strings.StringDecoder;
import app.util2.AppUtils;

public class IconController {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    FrameLayout container;
    Icon icon;
    AdItem adData;
    /**
     * Optional. When set, each attachment of the icon in show counts toward its limits through
     * onShown.
     */
    FrequencyCap frequencyCap;

    private Activity activity;

    /**
     * Created lazily by the first tap on an H5-type ad; cleared by recycleDialog or by
     * DialogCallback.onRemoved.
     */
    H5PageController dialog;

    public void onIconClick() {
        if (adData == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(adData.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adData.url)) {
                AppUtils.openUrl(activity, adData.url);
            }
        } else if (TextUtils.equals(adData.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adData.extraInfo)) {
                AppUtils.openMarketPage(activity, adData.extraInfo, adData.url);
            }
        } else if (TextUtils.equals(adData.type, StringDecoder.decode(new byte[]{}, ""))) {
            // The first tap only constructs the controller and attaches the callback; later taps
            // call show on the existing one.
            if (dialog == null) {
                dialog = new H5PageController(activity, adData);
                dialog.setListener(new DialogCallback(this));
            } else {
                dialog.show();
            }
        }
        // Reached for every type that passes the early checks, including unmatched types and empty
        // URL or extraInfo.
        AdManager.getInstance().notifyShown(this);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void removeViews() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                // The reference is cleared only if detaching did not throw, so a failed removal
                // keeps the icon for reuse by the next show.
                icon = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dialog is recycled after the views are removed, so nothing tied to the old activity
        // remains.
        recycleDialog();
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void recycleDialog() {
        if (dialog != null) {
            dialog.recycle();
            dialog = null;
        }
    }

    /**
     * 奖励到手
     */
    public void onRewardEarned() {
        AdManager.getInstance().notifyReady(this);
    }

    public void onRewardClick() {
        AdManager.getInstance().notifyClick(this);
    }

    public void onShown() {
        if (frequencyCap != null) {
            frequencyCap.recordShow();
        }
        AdManager.getInstance().notifyImpression(this);
    }

    public void show(Activity activity, int widthDp, int heightDp, int leftDp, int topDp) {
        // A different or finishing activity invalidates the old views, so they are torn down
        // before rebuilding on the new one.
        if (this.activity != null && (this.activity.isFinishing() || this.activity != activity)) {
            removeViews();
        }
        this.activity = activity;
        // container and icon are built once and reused across calls while the activity stays the
        // same.
        if (container == null) {
            container = new FrameLayout(this.activity);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams mFullBackgroundLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.activity.addContentView(container, mFullBackgroundLayoutParams);
        }
        if (icon == null) {
            icon = new Icon(activity, adData, widthDp, heightDp);
        }
        // An already attached icon is only moved. The *Dp arguments go straight to setX/setY and
        // the layout params, which take pixels.
        if (icon.getParent() != null) {
            icon.setX(leftDp);
            icon.setY(topDp);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthDp, heightDp);
            icon.setX(leftDp);
            icon.setY(topDp);
            container.addView(icon, params);
            // onShown runs only on attachment, so repositioning adds neither an impression nor a
            // frequency count.
            onShown();
        }
        // Each call installs a new listener that replaces the previous one.
        icon.setOnClickListener(new IconClickListener(this));
    }
}
