/*
 * Full-screen loading overlay kept as a lazily created singleton. show builds a fresh view tree
 * and adds it to a given FrameLayout; hide fades the current view out over 500 ms. The tree is a
 * RelativeLayout that stacks a full-size background image, a logo pinned top-centre and a progress
 * bar along the bottom. show and hide share the overlayView field, so only the most recently shown
 * view can be hidden. Both methods touch views, so per Android rules they belong on the UI thread.
 */
package com.dravorio.merge.firing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay {
    /**
     * The lint suppression covers the static field, because the instance holds a view built from
     * an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    /**
     * Null until the first show; each show replaces it with a newly built view.
     */
    View overlayView;

    private View createOverlayView(Activity activity) {
        RelativeLayout overlayContainer = new RelativeLayout(activity);
        overlayContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The same loading_bg drawable is set both on the container and on the full-size child
        // image added below.
        overlayContainer.setBackgroundResource(R.drawable.loading_bg);

        ImageView bgImageView = new ImageView(activity);
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setBackgroundResource(R.drawable.loading_bg);
        bgImageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer.addView(bgImageView);

        ImageView logoImageView = new ImageView(activity);
        logoImageView.setImageResource(R.drawable.loading);

        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With WRAP_CONTENT and CENTER_INSIDE, the logo keeps its intrinsic size (shrunk only if
        // it doesn't fit), sits at the top and is centred horizontally.
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        logoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        logoImageView.setLayoutParams(logoLayoutParams);
        overlayContainer.addView(logoImageView);

        ProgressBar loadingProgressBar = new ProgressBar(activity);

        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Margins in LayoutParams are raw pixels, so this 16 px gap looks smaller on denser
        // screens.
        progressLayoutParams.bottomMargin = 16;

        loadingProgressBar.setLayoutParams(progressLayoutParams);
        overlayContainer.addView(loadingProgressBar);

        return overlayContainer;
    }

    /**
     * Created on the first call. There is no synchronization, so this relies on callers staying on
     * one thread.
     */
    public static LoadingOverlay getInstance() {
        if (instance == null) {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    public void hide() {
        // The parent check skips the fade when the view was never attached or is already detached,
        // so extra hide calls in that state do nothing.
        if (overlayView != null && overlayView.getParent() != null) {
            // Fades alpha to 0 over 500 ms; OverlayHideListener handles the end of the animation.
            overlayView.animate().alpha(0).setDuration(500).setListener(new OverlayHideListener(this)).start();
        }
    }

    public void show(Activity activity, FrameLayout frameLayout) {
        // A new view is built on every call, so calling show twice without hide leaves the earlier
        // view attached and no longer reachable through overlayView.
        overlayView = createOverlayView(activity);

        // MATCH_PARENT in both directions with CENTER gravity makes the overlay cover the whole
        // frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        frameLayout.addView(overlayView, layoutParams);
    }
}
