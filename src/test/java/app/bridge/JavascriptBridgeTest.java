package app.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import app.session.SessionStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// JS bridge for H5 pages: the page reads common info, its unit id and its session id, and its calls reach the
// listener.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JavascriptBridgeTest {
    @Test
    public void pageReadsBaseInfoAndItsCallsReachTheListener() {
        final List<String> heard = new ArrayList<>();
        JavascriptBridge bridge = new JavascriptBridge("unit-3", new JavascriptBridge.Listener() {
            @Override
            public void onProgress(int progress) {
                heard.add("progress " + progress);
            }

            @Override
            public void onRewarded() {
                heard.add("rewarded");
            }
        });
        SessionStore.sessions.put("unit-3", "session-8");

        assertEquals("_radsdk_inner_bridge_kit", bridge.getBridgeName());
        assertEquals("unit-3", bridge.getBaseInof("UNIT_ID"));
        assertEquals("session-8", bridge.getBaseInof("session_id"));
        assertEquals(Build.MODEL, bridge.getBaseInof("model"));
        assertEquals("", bridge.getBaseInof("nothing"));
        bridge.onProgress(40);
        bridge.onRewarded();
        assertEquals("[progress 40, rewarded]", heard.toString());
    }
}
