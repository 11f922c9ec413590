package app.cache.database;

import ads.storage.AdUnitSettingDao;
import ads.storage.InterstitialDao;
import ads.storage.OfferBannerDao;
import ads.storage.OfferFlowIconDao;
import ads.storage.OfferIcaDao;
import ads.storage.OfferNativeDao;
import ads.storage.OfferNativeIconDao;
import ads.storage.OfferSplashDao;
import ads.storage.TemplateDao;
import ads.storage.VideoUnitDao;
import app.cache.sqlite.DatabaseHolder;
import com.alrebex.SdkManager;
import offer.AdConfig;
import offer.AdUnitConfig;
import offer.NativeEntity;
import offer.OfferBanner;
import offer.OfferFlowIcon;
import offer.OfferIca;
import offer.OfferInterstitial;
import offer.OfferNative;
import offer.OfferRewardVideo;
import offer.OfferSplash;

// The SDK's offer database: one table per cached offer kind plus unit settings and templates, one DAO each.
public final class AdDatabase extends DatabaseHolder {
    public static final Companion Companion = new Companion();
    private static AdDatabase instance;

    private final InterstitialDao interstitialDao = new InterstitialDao(this);
    private final OfferBannerDao bannerDao = new OfferBannerDao(this);
    private final OfferFlowIconDao flowIconDao = new OfferFlowIconDao(this);
    private final OfferIcaDao icaDao = new OfferIcaDao(this);
    private final OfferNativeIconDao nativeIconDao = new OfferNativeIconDao(this);
    private final OfferNativeDao nativeDao = new OfferNativeDao(this);
    private final OfferSplashDao splashDao = new OfferSplashDao(this);
    private final TemplateDao templateDao = new TemplateDao(this);
    private final VideoUnitDao rewardVideoDao = new VideoUnitDao(this);
    private final AdUnitSettingDao settingDao = new AdUnitSettingDao(this);

    private AdDatabase() {
        super(SdkManager.getInstance().getContext(), "rx_offer.db", 1, OfferBanner.class, OfferNative.class,
                OfferFlowIcon.class, OfferIca.class, OfferInterstitial.class, OfferRewardVideo.class,
                OfferSplash.class, NativeEntity.class, AdConfig.class, AdUnitConfig.class);
    }

    public InterstitialDao getInterstitialDao() {
        return interstitialDao;
    }

    public OfferBannerDao getBannerDao() {
        return bannerDao;
    }

    public OfferFlowIconDao getFlowIconDao() {
        return flowIconDao;
    }

    public OfferIcaDao getIcaDao() {
        return icaDao;
    }

    public OfferNativeIconDao getNativeIconDao() {
        return nativeIconDao;
    }

    public OfferNativeDao getNativeDao() {
        return nativeDao;
    }

    public OfferSplashDao getSplashDao() {
        return splashDao;
    }

    public TemplateDao getTemplateDao() {
        return templateDao;
    }

    public VideoUnitDao getRewardVideoDao() {
        return rewardVideoDao;
    }

    public AdUnitSettingDao getSettingDao() {
        return settingDao;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized AdDatabase getInstance() {
            if (instance == null) {
                instance = new AdDatabase();
            }
            return instance;
        }
    }
}
