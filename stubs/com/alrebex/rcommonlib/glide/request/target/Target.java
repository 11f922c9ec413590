// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): request.target.Target, where a loaded resource goes.
package com.alrebex.rcommonlib.glide.request.target;

public interface Target<R> {
    void onResourceReady(R resource);

    void onLoadFailed();
}
