package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dravorio.merge.firing.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

// Newbyear icon ad: the game's config is loaded, the icon is put over the game at the given place, a click
// reaches Unity through the icon listener, and hiding removes the icon.
// The hidden JSON keys are all "", so every field of an ad reads the one value, its id.
@RunWith(RobolectricTestRunner.class)
public class NewbyearIconAdTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iconIsShownClickedAndHidden() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();

        activity.firing_setAdsNewbyearConfig("{\"\":{\"\":[{\"\":\"icon1\"}]}}");
        idle();
        IconController controller = holder("icon1");
        assertEquals("icon1", controller.adData.id);
        // The title reads the id too; the title text needs its hidden ellipsis name, so show the ad as one without.
        controller.adData.title = "";

        UnityPlayer.messages.clear();
        activity.firing_newbyearShowIconAd("icon1", 120, 90, 30, 40);
        idle();
        FrameLayout container = (FrameLayout) content.getChildAt(views);
        Icon icon = (Icon) container.getChildAt(0);
        assertEquals(120, icon.getLayoutParams().width);
        assertEquals(90, icon.getLayoutParams().height);
        assertEquals(30f, icon.getX(), 0f);
        assertEquals(40f, icon.getY(), 0f);
        assertEquals(1, UnityPlayer.messages.size()); // impression

        icon.performClick();
        assertEquals(2, UnityPlayer.messages.size()); // click

        activity.firing_newbyearHideIconAd("icon1");
        idle();
        assertNull(icon.getParent());
        assertNull(container.getParent());
        assertEquals(views, content.getChildCount());
    }

    // An id of 1 also makes the hidden cap fields 1: one show, then none until a new config restarts the count
    // and 1 s has passed since the last show.
    @Test
    public void frequencyCapLimitsShowsUntilTheNextConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String config = "{\"\":{\"\":[{\"\":1}]}}";
        AdManager.getInstance().loadFromJson(config);
        holder("1").adData.title = "";

        assertTrue(showAndHide(activity));
        assertFalse(showAndHide(activity));

        AdManager.getInstance().loadFromJson(config);
        holder("1").adData.title = "";
        assertFalse(showAndHide(activity));
        Thread.sleep(1100);
        assertTrue(showAndHide(activity));
        assertFalse(showAndHide(activity));
    }

    // Showing on a new screen moves the icon there; a paused ad stays on resume and goes on destroy.
    @Test
    public void iconFollowsTheScreenAndGoesOnlyWhenDestroyed() throws Exception {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().loadFromJson("{\"\":{\"\":[{\"\":\"icon2\"}]}}");
        IconController controller = holder("icon2");
        controller.adData.title = "";

        AdManager.getInstance().showAd(first, "icon2", 50, 50, 0, 0);
        AdManager.getInstance().showAd(second, "icon2", 50, 50, 0, 0);
        Icon icon = controller.icon;
        assertEquals(second.findViewById(android.R.id.content), icon.getParent().getParent());

        AdManager.getInstance().pauseAd("icon2");
        AdManager.getInstance().resumeAd("icon2");
        assertNotNull(icon.getParent());
        AdManager.getInstance().destroyAd("icon2");
        assertNull(icon.getParent());
    }

    // Keys other than back go on to the page; back closes it when the page cannot go back.
    @Test
    public void onlyTheBackKeyClosesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5PageView page = new H5PageView(activity);
        page.webView = new WebView(activity);
        List<String> closed = new ArrayList<>();
        page.setH5Listener(new H5PageView.H5Listener() {
            @Override
            public void onClose() {
                closed.add("closed");
            }

            @Override
            public void onRewardClick() {
            }

            @Override
            public void onReward() {
            }
        });
        BackKeyListener keys = new BackKeyListener(page);
        assertFalse(keys.onKey(page.webView, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(closed.isEmpty());
        keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("closed"), closed);
    }

    private static boolean showAndHide(Activity activity) throws Exception {
        AdManager.getInstance().showAd(activity, "1", 50, 50, 0, 0);
        boolean shown = holder("1").icon != null;
        AdManager.getInstance().destroyAd("1");
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static IconController holder(String id) throws Exception {
        Field f = AdManager.class.getDeclaredField("adHolders");
        f.setAccessible(true);
        IconController controller = ((Map<String, IconController>) f.get(AdManager.getInstance())).get(id);
        assertNotNull(controller);
        return controller;
    }
}
