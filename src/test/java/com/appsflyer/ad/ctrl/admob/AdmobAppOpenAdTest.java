package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

// AdMob app-open ad: the app coming to the foreground loads an ad; the next time it comes to the foreground
// the loaded ad is shown, and once it is closed the next one is loaded. The hidden unit-id key is "".
@RunWith(RobolectricTestRunner.class)
public class AdmobAppOpenAdTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adLoadedOnStartIsShownOnTheNextForeground() throws Exception {
        // Android starts the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.dravorio.merge.firing.lifecycle-process");
        AdmobAppOpenManager.getInstance().initialize(RuntimeEnvironment.getApplication(),
                Collections.singletonMap("", "ca-app-pub-3940256099942544/9257395921"));
        AdmobAppOpenAd ad = currentAd();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        AppOpenAd loaded = ad.appOpenAd;
        assertNotNull(loaded);
        assertFalse(AdmobAppOpenAd.isShowingAd);

        controller.pause().stop();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        assertTrue(AdmobAppOpenAd.isShowingAd);
        assertSame(loaded, ad.appOpenAd);

        idle();
        assertFalse(AdmobAppOpenAd.isShowingAd);
        assertNotNull(ad.appOpenAd);
        assertNotSame(loaded, ad.appOpenAd);
    }

    private static AdmobAppOpenAd currentAd() throws Exception {
        Field f = AdmobAppOpenManager.class.getDeclaredField("currentAd");
        f.setAccessible(true);
        return (AdmobAppOpenAd) f.get(AdmobAppOpenManager.getInstance());
    }
}
