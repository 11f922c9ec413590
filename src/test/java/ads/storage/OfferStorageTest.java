package ads.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.offer.OfferFlowIconManager;
import app.offer.OfferNativeManager;
import offer.AdUnitConfig;
import offer.OfferFlowIcon;
import offer.OfferNative;

// J44 (database.orm under ads.storage): rows round-trip through the offer tables, the WHERE
// columns come from the DAO method's @ColumnName parameters with their operators, and entities
// without a no-arg constructor are still read back.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferStorageTest {

    @Test
    public void roundTripsAndFilters() {
        Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        OfferNative nativeOffer = new OfferNative("u-1");
        nativeOffer.setUnitId("4401");
        nativeOffer.setOfferId("n1");
        nativeOffer.setTitle("Title");
        OfferNativeManager.INSTANCE.saveOffer(nativeOffer);
        List<OfferNative> natives = OfferNativeManager.INSTANCE.getOffersForUnit("4401");
        assertEquals(1, natives.size());
        assertEquals("u-1", natives.get(0).getUniqueId());
        assertEquals("Title", natives.get(0).getTitle());

        // A flow icon is valid while it is newer than the unit's cache time and not yet clicked.
        AdUnitConfig setting = new AdUnitConfig();
        setting.setAutoCacheTime(300);
        OfferFlowIcon icon = new OfferFlowIcon();
        icon.setUnitId("4402");
        icon.setOfferId("f1");
        icon.setCacheTime(System.currentTimeMillis());
        OfferFlowIcon stored = OfferFlowIconManager.INSTANCE.loadFlowIcon(icon);
        assertTrue(stored.getId() > 0);
        assertEquals("f1", OfferFlowIconManager.INSTANCE.loadFlowIconForUnit(setting, "4402").getOfferId());
        stored.setClickCounts(1);
        OfferFlowIconManager.INSTANCE.clearFlowIcon(stored);
        assertNull(OfferFlowIconManager.INSTANCE.loadFlowIconForUnit(setting, "4402"));
    }
}
