/*
 * Zero-argument function that builds Glide request options applying one bitmap transformation. The
 * transformation is fixed at construction, and a new options object is built on every invoke call.
 */
package com.alrebex.flowicon.manager.template;

import com.alrebex.rcommonlib.glide.load.resource.bitmap.BitmapTransformation;
import com.alrebex.rcommonlib.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LazyBitmapTransform extends Lambda<RequestOptions> implements Function0<RequestOptions> {


    final BitmapTransformation transform;

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final RequestOptions invoke() {
        RequestOptions requestOptionsBitmapTransform = RequestOptions.bitmapTransform(this.transform);
        // Asserts that a non-null value came back, throwing at this point rather than handing null
        // to callers that treat the result as non-null.
        Intrinsics.checkNotNullExpressionValue(requestOptionsBitmapTransform, "bitmapTransform(transform)");
        return requestOptionsBitmapTransform;
    }

    LazyBitmapTransform(BitmapTransformation bitmapTransformation) {
        super(0);
        this.transform = bitmapTransformation;
    }
}
