package com.dravorio.merge.firing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

// Removes the loading overlay from its parent once its fade-out has ended.
class OverlayHideListener extends AnimatorListenerAdapter {
    final LoadingOverlay overlay;

    OverlayHideListener(LoadingOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (overlay.overlayView != null && overlay.overlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.overlayView.getParent()).removeView(overlay.overlayView);
        }
    }
}
