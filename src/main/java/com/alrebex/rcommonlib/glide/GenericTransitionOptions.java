package com.alrebex.rcommonlib.glide;

import androidx.annotation.NonNull;

/**
 * Typed request-option builder. The static methods each start from a new instance and apply one
 * option, so calls never share mutable state.
 */
public final class GenericTransitionOptions<TranscodeType> extends TransitionOptions<GenericTransitionOptions<TranscodeType>, TranscodeType> {
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> b(int resourceId) {
        return new GenericTransitionOptions<TranscodeType>().a(resourceId);
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> e() {
        return new GenericTransitionOptions<TranscodeType>().d();
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> b(@NonNull lf.ViewPropertyTransition.a_2 options) {
        return new GenericTransitionOptions<TranscodeType>().a(options);
    }

    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> b(@NonNull lf.TransitionFactory<? super TranscodeType> requestListener) {
        return new GenericTransitionOptions<TranscodeType>().a(requestListener);
    }
}
