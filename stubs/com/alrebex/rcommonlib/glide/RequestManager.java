// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): RequestManager, which starts requests.
package com.alrebex.rcommonlib.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url);
    }
}
