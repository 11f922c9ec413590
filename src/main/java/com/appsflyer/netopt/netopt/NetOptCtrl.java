package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Network-optimisation controller: keeps the configs the game pushes (saved, so they hold from the next launch on),
 * hands them to the AdMob app-open ad, and keeps the activity in front.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private static final String PREFS = "net_opt";

    private Application application;
    private Activity currentActivity;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setNetOptConfig(String key, String config) {
        if (application == null) {
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(key, config).apply();
        AdmobAppOpenManager.getInstance().initialize(application, storedConfigs());
    }

    private Map<String, String> storedConfigs() {
        Map<String, String> configs = new HashMap<>();
        for (Map.Entry<String, ?> entry : application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            configs.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return configs;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        currentActivity = activity;
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
