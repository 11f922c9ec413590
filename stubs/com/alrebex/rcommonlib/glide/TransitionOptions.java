// Stand-in for Glide's TransitionOptions: holds the transition a request animates with.
package com.alrebex.rcommonlib.glide;

import androidx.annotation.NonNull;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    private Object transition;

    // A view animation resource id.
    @NonNull
    public final CHILD transition(int viewAnimationId) {
        this.transition = viewAnimationId;
        return self();
    }

    // No transition.
    @NonNull
    public final CHILD dontTransition() {
        this.transition = null;
        return self();
    }

    @NonNull
    public final CHILD transition(@NonNull lf.ViewPropertyTransition.Animator animator) {
        this.transition = animator;
        return self();
    }

    @NonNull
    public final CHILD transition(@NonNull lf.TransitionFactory<? super TranscodeType> transitionFactory) {
        this.transition = transitionFactory;
        return self();
    }

    public final Object getTransition() {
        return transition;
    }

    @SuppressWarnings("unchecked")
    private CHILD self() {
        return (CHILD) this;
    }
}
