/*
 * Builds one process-wide set of configuration values (app id, campaign, media source, extras map,
 * channels, affiliate, referrer) from built-in defaults and, when usable, a JSON string kept in
 * app preferences. store and storeNonEmpty write a preference string under a key from
 * StringDecoder, while loadCache reads a preference back and parseJson turns it into a string map.
 * init sets the defaults and then lets isCacheValid decide whether the cached map overrides them.
 * The public getters forward to the inner State, so they report what init last set and return null
 * before init runs.
 */
package app.settings;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import app.analytics2.StringConstants;
import app.util2.AppUtils;

import com.appsflyer.independent.AppInitializer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public class ConfigManager {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private final String appIdKey = StringDecoder.decode(new byte[]{}, "");
    private final String mediaSourceKey = StringDecoder.decode(new byte[]{}, "");
    private final String campaignKey = StringDecoder.decode(new byte[]{}, "");
    private final String secondaryKey = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly in the static block, so getInstance never returns null and the constructor
     * runs once per class loader.
     */
    private static final ConfigManager INSTANCE;

    /**
     * Starts as an empty map so the get calls in isCacheValid never meet a null map; loadCache
     * replaces it only with a non-empty parsed map.
     */
    private Map<String, String> cachedValues;
    private State state;

    static {
        INSTANCE = new ConfigManager();
    }

    private ConfigManager() {
        this.cachedValues = new HashMap<>();
        this.state = new State();
    }

    /**
     * Setters store the reference they are given, so after a valid cache getExtras hands out
     * cachedValues itself and edits through it change the cache map.
     */
    private class State {
        private String appId;
        private String campaign;
        private String mediaSource;
        private Map<String, String> extras;
        private String[] channels;
        private String affiliate;
        private String referrer;

        public void setAffiliate(String affiliate) {
            this.affiliate = affiliate;
        }

        public String getAppId() {
            return this.appId;
        }

        public void setChannels(String[] channels) {
            this.channels = channels;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public Map<String, String> getExtras() {
            return this.extras;
        }

        public String[] getChannels() {
            return this.channels;
        }

        public String getReferrer() {
            return this.referrer;
        }

        public String getAffiliate() {
            return this.affiliate;
        }

        public String getMediaSource() {
            return this.mediaSource;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }

        public void setMediaSource(String mediaSource) {
            this.mediaSource = mediaSource;
        }

        public String getCampaign() {
            return this.campaign;
        }

        /**
         * Null fields print as "null", and Arrays.toString also yields "null" for a null channels
         * array, so dump is safe to call before init.
         */
        public String dump() {
            return StringDecoder.decode(new byte[]{}, "") + this.appId + "" + StringDecoder.decode(new byte[]{}, "") + this.campaign + "" + StringDecoder.decode(new byte[]{}, "") + this.mediaSource + "" + StringDecoder.decode(new byte[]{}, "") + this.extras + StringDecoder.decode(new byte[]{}, "") + Arrays.toString(this.channels) + StringDecoder.decode(new byte[]{}, "") + this.affiliate + "" + StringDecoder.decode(new byte[]{}, "") + this.referrer + "";
        }
    }

    /**
     * Returns an empty map for null or empty input and null when the JSON is malformed or
     * getString throws, so callers must check for null. Otherwise it maps each non-empty key to
     * its string value, skipping values equal to a StringDecoder string. For example, "" gives {}
     * and "abc" gives null.
     */
    private Map<String, String> parseJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }

        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();

            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                String value;
                if (object.has(key)) {
                    value = object.getString(key);
                } else {
                    value = "";
                }

                if (!TextUtils.equals(value, StringDecoder.decode(new byte[]{}, ""))) {
                    map.put(key, value);
                }
            }

            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application's flags, and only gates the state dump at
     * the end of init.
     */
    private boolean isDebug() {
        boolean debuggable;
        if ((AppInitializer.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debuggable = true;
        } else {
            debuggable = false;
        }

        return debuggable;
    }

    /**
     * An empty preference, malformed JSON (null map) or an empty map leaves cachedValues
     * unchanged, and exceptions are printed and swallowed so init always continues.
     */
    private void loadCache() {
        try {
            String json = AppUtils.getString(AppInitializer.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(json)) {
                return;
            }

            Map<String, String> map = this.parseJson(json);
            if (map != null) {
                if (map.isEmpty()) {
                    return;
                }

                this.cachedValues = map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires a non-empty stored preference plus non-empty values under appIdKey and
     * secondaryKey; campaign and media source are not checked.
     */
    private boolean isCacheValid() {
        if (TextUtils.isEmpty(AppUtils.getString(AppInitializer.getContext(), StringDecoder.decode(new byte[]{}, ""), ""))) {
            return false;
        } else if (TextUtils.isEmpty(this.cachedValues.get(this.appIdKey))) {
            return false;
        } else {
            return !TextUtils.isEmpty(this.cachedValues.get(this.secondaryKey));
        }
    }


    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null or empty input is ignored, so an earlier saved value survives, whereas store below
     * writes any value, empty included.
     */
    public void storeNonEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            AppUtils.saveString(AppInitializer.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
        }

    }

    public void store(String value) {
        AppUtils.saveString(AppInitializer.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
    }

    /**
     * loadCache must run first so isCacheValid sees the parsed map; defaults are set before the
     * check so each call, repeated or not, resets state even without a valid cache.
     */
    public void init() {
        this.loadCache();
        this.state.setChannels(StringConstants.CHANNELS);
        this.state.setAffiliate(StringDecoder.decode(new byte[]{}, ""));
        this.state.setReferrer(StringDecoder.decode(new byte[]{}, ""));
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
        this.state.setAppId(StringDecoder.decode(new byte[]{}, ""));
        this.state.setCampaign("");
        this.state.setMediaSource(StringDecoder.decode(new byte[]{}, ""));
        // If the decoded string is not valid JSON, parseJson yields null and getExtras returns
        // null until a valid cache replaces it.
        this.state.setExtras(this.parseJson(StringDecoder.decode(new byte[]{}, "")));
        if (this.isCacheValid()) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            // Because only appIdKey and secondaryKey were checked, campaign and media source
            // become null when their keys are absent from the cache.
            this.state.setAppId(this.cachedValues.get(this.appIdKey));
            this.state.setCampaign(this.cachedValues.get(this.campaignKey));
            this.state.setMediaSource(this.cachedValues.get(this.mediaSourceKey));
            this.state.setExtras(this.cachedValues);
        }

        if (this.isDebug()) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + this.state.dump());
        }

    }

    /**
     * Values change only when init runs again; storing a new preference has no effect on them
     * until then.
     */
    public String getAppId() {
        return this.state.getAppId();
    }

    public Map<String, String> getExtras() {
        return this.state.getExtras();
    }

    public String[] getChannels() {
        return this.state.getChannels();
    }

    public String getReferrer() {
        return this.state.getReferrer();
    }

    public String getAffiliate() {
        return this.state.getAffiliate();
    }

    public String getMediaSource() {
        return this.state.getMediaSource();
    }

    public String getCampaign() {
        return this.state.getCampaign();
    }
}
