package com.alrebex;

import ads.AdLoader;
import app.analytics.AnalyticsLogger;
import net.HttpClient;
import request.JsonHelper;

// The SDK's public entry: init with the app id (fetches every unit's settings from the ad server)
// and the loader of every ad format.
public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();
    private final AdLoader loader = new AdLoader();

    private AdSdk() {
    }

    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(PlayerError error);
    }

    public void init(String appId, final InitListener listener) {
        start(appId, new InitState.InitListener() {
            @Override
            public void onInitSuccess() {
                listener.onInitSuccess();
            }

            @Override
            public void onInitFailure(PlayerError error) {
                listener.onInitFailed(error);
            }
        });
    }

    public void init(String appId, final SdkInitializer.Callback callback) {
        start(appId, new InitState.InitListener() {
            @Override
            public void onInitSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onInitFailure(PlayerError error) {
                callback.onFailure(error);
            }
        });
    }

    private void start(String appId, InitState.InitListener listener) {
        SdkInfo.INSTANCE.setSdkId(appId);
        AnalyticsLogger.init(SdkManager.getInstance().getContext(), appId);
        InitState.setListener(listener);
        InitState.setInitState(3);
        try {
            HttpClient.request(SdkConfig.ServerUrls.SETTING_URL, JsonHelper.INSTANCE.buildSettingRequest(""),
                    new InitCallback());
        } catch (Exception e) {
            InitState.failInit(InitState.INSTANCE);
        }
    }

    public AdLoader getLoader() {
        return loader;
    }

    public AdLoader getAdLoader() {
        return loader;
    }
}
