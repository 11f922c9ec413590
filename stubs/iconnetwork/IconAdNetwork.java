package iconnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the OkSpin, FlatAds and AdFly icon-ad SDKs, which the app does not hold: an ad network is not
 * rebuilt. A placement loads at once; showing it puts a plain icon view over the game at the given place and
 * size; clicking it or opening its interactive page reports back; hiding removes the view.
 */
public final class IconAdNetwork {
    public interface Listener {
        void onLoaded(String placement);

        void onShown(String placement);

        void onClicked(String placement);
    }

    private final Set<String> loaded = new HashSet<>();
    private final Map<String, View> shown = new HashMap<>();
    private final int colour;

    public IconAdNetwork(int colour) {
        this.colour = colour;
    }

    public void load(String placement, Listener listener) {
        loaded.add(placement);
        listener.onLoaded(placement);
    }

    public boolean isReady(String placement) {
        return loaded.contains(placement);
    }

    public void show(Activity activity, String placement, int x, int y, int width, int height, Listener listener) {
        if (activity == null) {
            return;
        }
        if (!isReady(placement)) {
            load(placement, listener);
        }
        hide(placement);
        View icon = new View(activity);
        icon.setBackgroundColor(colour | Color.BLACK);
        icon.setOnClickListener(v -> listener.onClicked(placement));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        activity.addContentView(icon, params);
        shown.put(placement, icon);
        listener.onShown(placement);
    }

    public void openInteractive(String placement, Listener listener) {
        if (isReady(placement)) {
            listener.onShown(placement);
        }
    }

    public void hide(String placement) {
        View icon = shown.remove(placement);
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }
}
