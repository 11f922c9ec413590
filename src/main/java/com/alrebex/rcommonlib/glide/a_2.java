package com.alrebex.rcommonlib.glide;

import androidx.annotation.NonNull;

/**
 * Typed request-option builder. The static methods each start from a new instance and apply one
 * option, so calls never share mutable state.
 */
public final class a_2<TranscodeType> extends p_2<a_2<TranscodeType>, TranscodeType> {
    @NonNull
    public static <TranscodeType> a_2<TranscodeType> b(int resourceId) {
        return new a_2<TranscodeType>().a(resourceId);
    }

    @NonNull
    public static <TranscodeType> a_2<TranscodeType> e() {
        return new a_2<TranscodeType>().d();
    }

    @NonNull
    public static <TranscodeType> a_2<TranscodeType> b(@NonNull lf.j_2.a_2 options) {
        return new a_2<TranscodeType>().a(options);
    }

    @NonNull
    public static <TranscodeType> a_2<TranscodeType> b(@NonNull lf.g_2<? super TranscodeType> requestListener) {
        return new a_2<TranscodeType>().a(requestListener);
    }
}
