// Stand-in for the repackaged Glide entry (with(context).load(url).into(imageView)): hands the request to the
// project's own icon ImageLoader (memory and disk cache, download on a worker thread).
package com.appsflyer.glide;

import android.content.Context;
import android.widget.ImageView;

import com.appsflyer.ad.newbyear.icon.ImageLoader;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static final class RequestBuilder {
        private final String url;

        RequestBuilder(String url) {
            this.url = url;
        }

        public void into(ImageView view) {
            ImageLoader.getInstance().display(view, url);
        }
    }
}
