package ads.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.cache.database.AdDatabase;
import app.offer.OfferFlowIconManager;
import app.offer.OfferNativeManager;
import offer.AdUnitConfig;
import offer.NativeEntity;
import offer.OfferBanner;
import offer.OfferFlowIcon;
import offer.OfferInterstitial;
import offer.OfferNative;

// The ORM under ads.storage: rows round-trip through the offer tables, the WHERE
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

    // A save under given unit and offer ids replaces the row stored under those ids, whatever ids
    // the new offer carries.
    @Test
    public void saveReplacesTheRowOfTheGivenIds() {
        Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        AdDatabase db = AdDatabase.Companion.getInstance();
        InterstitialDao interstitials = db.getInterstitialDao();
        interstitials.saveOrUpdate(ids(new OfferInterstitial(), "4403", "a"), "4403", "a");
        interstitials.saveOrUpdate(ids(new OfferInterstitial(), "4403", "b"), "4403", "a");
        assertNull(interstitials.findByUnitAndOffer(null, "4403", "a"));
        assertEquals("b", interstitials.findByUnitId("4403").getOfferId());

        OfferNativeIconDao icons = db.getNativeIconDao();
        icons.upsertIcon(ids(new NativeEntity(), "4404", "a"), "a", "4404");
        icons.upsertIcon(ids(new NativeEntity(), "4404", "b"), "a", "4404");
        assertEquals(1, icons.findAll().size());
        assertEquals("b", icons.findFirstByUnitId("4404").getOfferId());

        OfferBannerDao banners = db.getBannerDao();
        banners.saveOrUpdate(ids(new OfferBanner(), "4405", "a"), "a", "4405");
        banners.saveOrUpdate(ids(new OfferBanner(), "4405", "b"), "a", "4405");
        assertEquals(1, banners.listAll().size());
        assertEquals("b", banners.findLatestByUnit("4405").getOfferId());
    }

    // A cached banner or native offer is expired once it is older than its ttl (in seconds).
    @Test
    public void cachedOffersExpireAfterTheirTtl() {
        long now = System.currentTimeMillis();
        OfferBanner banner = new OfferBanner();
        OfferNative nativeOffer = new OfferNative("u-2");
        banner.setCacheTime(now);
        nativeOffer.setCacheTime(now);
        assertFalse(banner.isExpired(60));
        assertFalse(nativeOffer.isExpired(60));
        banner.setCacheTime(now - 120000);
        nativeOffer.setCacheTime(now - 120000);
        assertTrue(banner.isExpired(60));
        assertTrue(nativeOffer.isExpired(60));
    }

    private static <T extends offer.OfferBase> T ids(T offer, String unitId, String offerId) {
        offer.setUnitId(unitId);
        offer.setOfferId(offerId);
        return offer;
    }
}
