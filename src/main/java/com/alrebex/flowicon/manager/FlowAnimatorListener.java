/*
 * Hides the view through TouchUtils whether the animation ends or is cancelled, and enables the
 * owner's overlay when it starts.
 */
package com.alrebex.flowicon.manager;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.Nullable;

public final class FlowAnimatorListener implements Animator.AnimatorListener {
    final TouchUtils owner;
    final View view;

    FlowAnimatorListener(TouchUtils owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animator) {
        // Cancelling also hides, so the view does not stay on screen when the animation is stopped
        // early.
        TouchUtils.hideView(this.owner, this.view);
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animator) {
        TouchUtils.hideView(this.owner, this.view);
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animator) {
    }

    @Override
    public void onAnimationStart(@Nullable Animator animator) {
        this.owner.getOverlay().setEnabled(true);
    }
}
