package com.alrebex.rcommonlib.glide;

import androidx.annotation.NonNull;

/**
 * Typed request-option builder. The static methods each start from a new instance and apply one
 * option, so calls never share mutable state.
 */
public final class GenericTransitionOptions<TranscodeType> extends TransitionOptions<GenericTransitionOptions<TranscodeType>, TranscodeType> {
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(int resourceId) {
        return new GenericTransitionOptions<TranscodeType>().transition(resourceId);
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> withNoTransition() {
        return new GenericTransitionOptions<TranscodeType>().dontTransition();
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(@NonNull lf.ViewPropertyTransition.Animator animator) {
        return new GenericTransitionOptions<TranscodeType>().transition(animator);
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(@NonNull lf.TransitionFactory<? super TranscodeType> transitionFactory) {
        return new GenericTransitionOptions<TranscodeType>().transition(transitionFactory);
    }
}
