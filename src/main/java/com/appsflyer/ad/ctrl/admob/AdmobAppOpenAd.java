/*
 * Loads one AdMob app-open ad and shows it whenever the whole process comes back to the
 * foreground. It registers for both activity lifecycle callbacks and process lifecycle events: the
 * first tracks the last started or resumed activity to host the ad, and the second reacts to
 * process ON_START. Each foreground either shows a ready ad or calls fetchAd. AppOpenLoadCallback
 * stores a loaded ad in appOpenAd, and AppOpenContentCallback clears it after dismissal and
 * fetches the next one. recycle undoes the registrations made in the constructor.
 */
package com.appsflyer.ad.ctrl.admob;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import text.StringDecoder;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Tag shared by every log call in this class.
     */
    private static String TAG = StringDecoder.decode(new byte[] {}, "");

    /**
     * Package-visible so the callbacks can pass it to analytics; recycle empties it, which makes
     * every later fetchAd return early.
     */
    String AD_UNIT_ID = "";
    /**
     * Set by AppOpenLoadCallback when a load succeeds and nulled by AppOpenContentCallback on
     * dismissal, so non-null means a loaded ad that has not yet been dismissed.
     */
    AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final Application myApplication;
    private Activity currentActivity;


    /**
     * Static, so the flag is shared by all instances; it is set true when an ad is shown and false
     * when it is dismissed.
     */
    static boolean isShowingAd = false;

    /**
     * Registration happens at once, so both kinds of callbacks start with the next activity or
     * process event; addObserver on the process lifecycle must be called on the main thread.
     */
    public AdmobAppOpenAd(Application myApplication,String unitId) {
        this.AD_UNIT_ID = unitId;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void fetchAd() {
        if (myApplication == null) return;
        // Stops when the unit id is empty, as after recycle, or matches a reserved decoded value.
        if(TextUtils.isEmpty(AD_UNIT_ID) || TextUtils.equals(AD_UNIT_ID,StringDecoder.decode(new byte[] {}, ""))){
            return;
        }

        // Availability also needs a host activity, so with an ad loaded but currentActivity null a
        // new load still starts and its result overwrites appOpenAd.
        if (isAdAvailable()) {
            return;
        }

        // A fresh callback per request, bound to this instance so the result lands in this
        // object's appOpenAd.
        loadCallback = new AppOpenLoadCallback(this);

        AdRequest request = getAdRequest();
        // The load is asynchronous and requests portrait orientation; nothing is ready until
        // loadCallback.onAdLoaded runs.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // Both parts are required: an ad to show and an activity to show it in.
        return appOpenAd != null && currentActivity != null ;
    }




    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compares by identity so destroying a background activity does not clear the host that is
        // still on screen.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackgrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    /**
     * Does not null appOpenAd; any exception from removing the observer is swallowed so recycle
     * always returns normally.
     */
    public void recycle(){
        AD_UNIT_ID = "";
        if (myApplication != null) {
            myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception ignore) {
            }
        }
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        try{
            // Example: on the first foreground no ad exists, so the else branch calls fetchAd; on
            // a later foreground after onAdLoaded has run, the ad is shown.
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));

                // A new content callback per show so that dismissal clears and reloads this
                // instance.
                AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
                fetchAd();
            }
        }catch (Exception ignore){

        }
    }


    /**
     * Empty or unchanged ids are ignored; a new id only affects later loads, and an ad already
     * loaded keeps its old unit.
     */
    public void updateUnitId(String unitId){
        if(TextUtils.isEmpty(unitId)){
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return;
        }

        if(TextUtils.equals(unitId,AD_UNIT_ID)){
            Log.v(TAG, StringDecoder.decode(new byte[] {},
                    ""));
            return;
        }

        AD_UNIT_ID = unitId;

        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    /**
     * Forwards its arguments unchanged to Analytics.logAd; package-level so the content callback
     * can log through its owner.
     */
    final void logAd(String ua, String adNetId, String adUnitId, String imp_id,
               String segment_name, double value,
               String adType, String placementId, String placementType, String listId){
        Analytics.logAd(ua, adNetId, adUnitId, imp_id,
                segment_name, value,
                adType, placementId, placementType, listId);
    }


}
