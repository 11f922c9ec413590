/*
 * Holds at most one AdmobAppOpenAd for the process, created from a unit id looked up in a
 * parameter map. Each accepted initialize call recycles the previous ad so its registrations end
 * before the replacement registers.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

import text.StringDecoder;

public class AdmobAppOpenManager {
    private final String TAG = StringDecoder.decode(new byte[] {},
            "");
    private AdmobAppOpenAd currentAd = null;

    private static AdmobAppOpenManager instance;

    private AdmobAppOpenManager(){
    }

    public static AdmobAppOpenManager getInstance(){
        if(instance == null){
            instance = new AdmobAppOpenManager();
        }

        return instance;
    }

    public void initialize(Application application, Map<String,String> params){
        String unitId;

        if(params == null){
            return;
        }

        unitId = params.get( StringDecoder.decode(new byte[] {}, ""));


        // A null map, a missing or empty id, or a reserved value returns without touching any
        // existing ad.
        if (TextUtils.isEmpty(unitId) || TextUtils.equals(unitId,StringDecoder.decode(new byte[] {}, ""))) {
            return;
        }

        if(currentAd != null){
            currentAd.recycle();
        }

        currentAd = new AdmobAppOpenAd(application, unitId);
    }

}
