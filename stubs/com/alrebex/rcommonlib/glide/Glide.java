// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): Glide.with(..).load(url).timeout(ms).listener(..).into(imageView), a small
// loader: the image is fetched and decoded on a worker thread and set into the view on the main thread, with the
// listener told first.
package com.alrebex.rcommonlib.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
