// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): RequestBuilder for drawables from an http(s) URL or a file path.
package com.alrebex.rcommonlib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alrebex.rcommonlib.glide.load.DataSource;
import com.alrebex.rcommonlib.glide.load.HttpException;
import com.alrebex.rcommonlib.glide.load.engine.GlideException;
import com.alrebex.rcommonlib.glide.request.RequestListener;
import com.alrebex.rcommonlib.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestBuilder<T> {
    private static final int DEFAULT_TIMEOUT_MS = 2500;
    private final Context context;
    private final String model;
    private int timeoutMs = DEFAULT_TIMEOUT_MS;
    private RequestListener<T> listener;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> timeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Target<T> into(final ImageView view) {
        final Target<T> target = (Target<T>) new ImageViewTarget(view);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("GlideLoad") {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = fetch();
                    final T drawable = (T) new BitmapDrawable(context.getResources(), bitmap);
                    main.post(() -> {
                        if (listener == null || !listener.onResourceReady(drawable, model, target, DataSource.REMOTE, true)) {
                            target.onResourceReady(drawable);
                        }
                    });
                } catch (final IOException e) {
                    main.post(() -> {
                        GlideException error = new GlideException("Failed to load resource", e);
                        if (listener == null || !listener.onLoadFailed(error, model, target, true)) {
                            target.onLoadFailed();
                        }
                    });
                }
            }
        }.start();
        return target;
    }

    private Bitmap fetch() throws IOException {
        InputStream input;
        HttpURLConnection connection = null;
        if (model.startsWith("http://") || model.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(model).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new HttpException(code);
            }
            input = connection.getInputStream();
        } else {
            input = new FileInputStream(model.startsWith("file://") ? model.substring(7) : model);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                throw new IOException("Cannot decode image: " + model);
            }
            return bitmap;
        } finally {
            input.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static final class ImageViewTarget implements Target<Drawable> {
        private final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onResourceReady(Drawable resource) {
            view.setImageDrawable(resource);
        }

        @Override
        public void onLoadFailed() {
            view.setImageDrawable(null);
        }
    }
}
