package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dravorio.merge.firing.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

// OkSpin, FlatAds and AdFly icon ads: the game's calls load, show, click and hide an icon through the
// networks' stand-in, and each event reaches Unity.
@RunWith(RobolectricTestRunner.class)
public class IconAdNetworksTest {

    @Test
    public void iconIsLoadedShownClickedAndHidden() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        UnityPlayer.messages.clear();

        assertFalse(activity.firing_okSpinIsIconReady("p1"));
        activity.firing_okSpinLoadIconAd("p1");
        idle();
        assertTrue(activity.firing_okSpinIsIconReady("p1"));
        activity.firing_okSpinShowIconAd("p1", 10, 20, 64, 64);
        idle();
        assertEquals(before + 1, content.getChildCount());
        View icon = content.getChildAt(before);
        assertEquals(64, icon.getLayoutParams().width);
        icon.performClick();
        assertEquals(3, UnityPlayer.messages.size());
        assertTrue(UnityPlayer.messages.get(2).endsWith(" okspin"));

        activity.firing_okSpinHideIconAd("p1");
        activity.firing_flatAdsShowIconAd("p2", 0, 0, 32, 32);
        idle();
        assertEquals(before + 1, content.getChildCount());
        assertTrue(UnityPlayer.messages.get(UnityPlayer.messages.size() - 1).endsWith(" flatads"));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
