/*
 * Zero-argument function that returns Glide request options for a circle crop. It holds no state,
 * so one shared instance is exposed.
 */
package com.alrebex.flowicon.manager.template;

import com.alrebex.rcommonlib.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LazyCircleCrop extends Lambda<RequestOptions> implements Function0<RequestOptions> {


    /**
     * With no fields, this single instance can serve every caller.
     */
    public static final LazyCircleCrop INSTANCE = new LazyCircleCrop();

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final RequestOptions invoke() {
        RequestOptions requestOptionsCircleCropTransform = RequestOptions.circleCropTransform();
        // Fails here with a message naming the call if the library ever returns null.
        Intrinsics.checkNotNullExpressionValue(requestOptionsCircleCropTransform, "circleCropTransform()");
        return requestOptionsCircleCropTransform;
    }

    LazyCircleCrop() {
        super(0);
    }
}
