// Stand-in for Glide's request.target.CustomViewTarget (shaded into target): a view target that can wait for the
// view's laid-out size.
package target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import transition.Transition;

public abstract class CustomViewTarget<T extends View, Z> {
    protected final T view;

    public CustomViewTarget(@NonNull T view) {
        this.view = view;
    }

    // Calls back at once when the view has a size, else on the first pre-draw pass that gives it one.
    public final void getSize(@NonNull final SizeReadyCallback cb) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            cb.onSizeReady(view.getWidth(), view.getHeight());
            return;
        }
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    cb.onSizeReady(view.getWidth(), view.getHeight());
                }
                return true;
            }
        });
    }

    public abstract void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition);

    protected abstract void onResourceCleared(@Nullable Drawable placeholder);

    public abstract void onLoadFailed(@Nullable Drawable errorDrawable);
}
