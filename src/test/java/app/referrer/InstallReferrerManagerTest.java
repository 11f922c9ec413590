package app.referrer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.independent.AppInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

// Install referrer: read once from the Install Referrer stand-in, saved and handed to the callback.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerManagerTest {

    @After
    public void tearDown() {
        System.clearProperty("installreferrer.stub.referrer");
    }

    @Test
    public void referrerIsReadSavedAndHandedOn() {
        String referrer = "utm_source=google-play&utm_medium=organic&utm_campaign=spring";
        System.setProperty("installreferrer.stub.referrer", referrer);
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.prepare(app);
        List<String> received = new ArrayList<>();
        InstallReferrerManager.getInstance().setCallback(received::add);

        InstallReferrerManager.getInstance().init(app);
        ShadowLooper.idleMainLooper();

        assertEquals(1, received.size());
        assertEquals(referrer, received.get(0));
        assertEquals(referrer, InstallReferrerManager.getInstance().getInstallReferrer());
    }
}
