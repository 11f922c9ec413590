/*
 * Keeps two ordered lists of ad objects, one for rewarded videos and one for interstitials, and
 * decides which ad in a list to show when a show method is called. A load or reload call replaces
 * a whole list, built from a configuration array with one ad per entry. If the array is empty or
 * building fails, the list holds one default ad instead. Every ad built here gets this class's
 * forwarder as its listener, so its events reach whatever listener is set at the time the event
 * fires. When no local ad can show, the call goes to the RewardedAdManager or
 * InterstitialAdManager singleton. A show call may reset the loop counts of every ad in that list
 * and record that it did so. The forwarders call back into this class when an ad closes and repeat
 * that reset only if the latest show call recorded one.
 */
package ads.mediation;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AppEnvironment;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;
import api.InterstitialAd;
import api.InterstitialListener;
import api.RewardedVideoAd;
import api.RewardedVideoListener;
import impl.InterstitialAdImpl;
import impl.InterstitialAdVariant;
import impl.RewardedVideoAdImpl;
import impl.RewardedVideoAdVariant;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class AdManager {
    /**
     * Tag for every Log.v call in this class, produced once per instance by StringDecoder.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Rewarded ads in configuration order; list order is the priority used when choosing which one
     * to show. Assigned only in the constructor, and replaced in content, never in identity, by
     * init and the load methods.
     */
    private List<RewardedVideoAd> rewardedVideoAds = null;
    /**
     * Listener supplied from outside through setRewardedListener; may be null, which the forwarder
     * checks on every event.
     */
    private RewardedVideoListener rewardedAdListener;
    /**
     * Single forwarder shared by every rewarded ad built here, so all of their events funnel
     * through one object bound to this manager.
     */
    private RewardedVideoListener rewardedAdForwarder;
    /**
     * Records whether the latest showRewardedVideo call reset loop counts; read by
     * resetRewardedLoops when a video closes.
     */
    private boolean rewardedLoopReset = false;

    private List<InterstitialAd> interstitialAds = null;
    private InterstitialListener interstitialAdListener;
    private InterstitialListener interstitialAdForwarder;
    private boolean interstitialLoopReset = false;


    /**
     * Created lazily by getInstance with no locking.
     */
    private static AdManager instance;

    /**
     * Fallback used after showRewardedVideo finds nothing: shows the first ad, in list order,
     * whose isReady is true, ignoring canShow and limits, so an ad skipped by the main pass can
     * still show here. For example, with [A not ready, B ready], B shows. If none is ready, the
     * request goes to RewardedAdManager.
     */
    private void tryShowRewardedVideo(String pos)
    {
        boolean shown = false;
        if (rewardedVideoAds != null && rewardedVideoAds.size() > 0)
        {
            for (int i = 0; i < rewardedVideoAds.size(); i++)
            {
                RewardedVideoAd ad = rewardedVideoAds.get(i);
                if (ad.isReady())
                {
                    ad.showVideo(pos);

                    shown = true;
                    break;
                }
            }
        }

        if (!shown) {
            RewardedAdManager.getInstance().showRewardedVideo(pos);
        }
    }

    /**
     * Interstitial twin of tryShowRewardedVideo: the first ready ad in list order wins, otherwise
     * InterstitialAdManager shows.
     */
    private void tryShowInterstitial(String pos)
    {
        boolean shown = false;
        if (interstitialAds != null && interstitialAds.size() > 0)
        {
            for (int i = 0; i < interstitialAds.size(); i++)
            {
                InterstitialAd ad = interstitialAds.get(i);
                if (ad.isReady())
                {
                    ad.showAd(pos);

                    shown = true;
                    break;
                }
            }
        }

        if (!shown) {
            InterstitialAdManager.getInstance().showInterstitialAd(pos);
        }
    }

    /**
     * Lists and forwarders are made exactly once here; each forwarder keeps this instance, so ads
     * built later all report back to the same manager.
     */
    private AdManager(){
        rewardedVideoAds = new ArrayList<>();
        rewardedAdForwarder = new RewardedVideoForwarder(this);
        interstitialAds = new ArrayList<>();
        interstitialAdForwarder = new InterstitialForwarder(this);
    }

    /**
     * Returns the single shared manager, creating it on the first call.
     */
    public static AdManager getInstance(){
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Rebuilds the rewarded list from maps, each giving a placement id and optional limit and loop
     * counts under keys produced by StringDecoder. A null or empty list, or any exception that
     * escapes the build, leaves exactly one default ad with no counts set. When the environment is
     * ready, every ad in the new list is asked to load.
     */
    public void reloadRewardedVideos(List<Map<String, Object>> configList)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        try {
            if (configList != null && configList.size() > 0)
            {
                // Clears first, so a reload replaces the previous ads rather than appending to
                // them.
                rewardedVideoAds.clear();

                for (int i = 0; i < configList.size(); i++)
                {
                    Map<String, Object> item = configList.get(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    // -1 is the value passed to the setters when a count is missing or cannot be
                    // parsed.
                    int limitCount = -1;
                    int loopCount = -1;
                    try {
                        // If the value is not a String, the cast throws before assignment, so pid
                        // keeps its initial decoded value. If item itself is null, the get throws
                        // and the same happens; both cases land in the inner catch.
                        pid = (String)item.get(StringDecoder.decode(new byte[]{}, ""));
                        Object rawValue = item.get(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                // Parsing as a double accepts forms such as "3.0" or a Double
                                // value. The int cast truncates toward zero, so "2.9" gives 2 and
                                // "-0.5" gives 0, and values beyond int range clamp to
                                // Integer.MAX_VALUE or MIN_VALUE.
                                limitCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        rawValue = item.get(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pid + StringDecoder.decode(new byte[]{}, "") + limitCount + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e)
                    {
                        // Swallowing the error here keeps the loop going: the entry still yields
                        // an ad, using whatever pid and counts were set before the failure.
                        e.printStackTrace();
                    }

                    // Chooses the ad class by pid: one decoded id gets the plain implementation, a
                    // second decoded id gets the variant class, and any other id, including null,
                    // gets the plain implementation.
                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdImpl ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(ad);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdVariant adVariant = new RewardedVideoAdVariant(AppEnvironment.getContext(), pid);
                        adVariant.setLimitCount(limitCount);
                        adVariant.setLoopCount(loopCount);
                        adVariant.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(adVariant);
                    } else {
                        RewardedVideoAdImpl ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(ad);
                    }
                }
            } else {
                rewardedVideoAds.clear();
                // Default ad for a null or empty configuration. No limit or loop count is set on
                // it.
                RewardedVideoAd ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
                ad.setListener(rewardedAdForwarder);
                rewardedVideoAds.add(ad);
            }
        }catch (Exception e)
        {
            // Reached when something outside the per-entry catch throws, such as an ad
            // constructor. Any ads already added are discarded for the single default.
            rewardedVideoAds.clear();
            RewardedVideoAd ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
            ad.setListener(rewardedAdForwarder);
            rewardedVideoAds.add(ad);
        }

        // Ads are always built, but loaded only when AppEnvironment reports ready; otherwise they
        // stay unloaded until something else loads them.
        if (shouldAutoRefresh()) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0)
            {
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    RewardedVideoAd ad = rewardedVideoAds.get(i);

                    ad.load();
                }
            }
        }
    }

    public RewardedVideoListener getRewardedListener() {
        return rewardedAdListener;
    }

    public InterstitialListener getInterstitialListener() {
        return interstitialAdListener;
    }

    /**
     * True when any local ad reports ready, or when InterstitialAdManager reports an ad for pos.
     * Once result becomes true the else branch keeps it true, so the loop amounts to an "any
     * ready" test. pos reaches only the fallback manager; local ads are checked regardless of
     * placement.
     */
    public boolean hasInterstitialAd(String pos){
        if (interstitialAds != null && interstitialAds.size() > 0)
        {
            boolean result = false;
            for (int i = 0; i < interstitialAds.size(); i++)
            {
                InterstitialAd ad = interstitialAds.get(i);
                if (ad.isReady())
                {
                    result = true;
                } else {
                    if (result)
                        result = true;
                    else
                        result = false;
                }
            }

            return result || InterstitialAdManager.getInstance().hasInterstitialAd(pos);
        }
        return InterstitialAdManager.getInstance().hasInterstitialAd(pos);
    }

    /**
     * Rewarded counterpart of hasInterstitialAd: any ready local video, or a video from
     * RewardedAdManager for pos.
     */
    public boolean hasRewardedVideo(String pos){
        if (rewardedVideoAds != null && rewardedVideoAds.size() > 0)
        {
            boolean result = false;
            for (int i = 0; i < rewardedVideoAds.size(); i++)
            {
                RewardedVideoAd ad = rewardedVideoAds.get(i);
                if (ad.isReady())
                {
                    result = true;
                } else {
                    if (result)
                        result = true;
                    else
                        result = false;
                }
            }

            return result || RewardedAdManager.getInstance().hasRewardedVideo(pos);
        }
        return RewardedAdManager.getInstance().hasRewardedVideo(pos);
    }


    /**
     * Resets both lists to one default ad each, wired to the forwarders. Unlike the load methods
     * it sets no counts and never calls load.
     */
    public void init() {
        rewardedVideoAds.clear();
        RewardedVideoAd ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
        ad.setListener(rewardedAdForwarder);
        rewardedVideoAds.add(ad);

        interstitialAds.clear();
        InterstitialAd iad = new InterstitialAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
        iad.setListener(interstitialAdForwarder);
        interstitialAds.add(iad);
    }

    /**
     * JSON-array form of the same rebuild as reloadRewardedVideos, applied to interstitials.
     * optJSONObject returns null for an entry that is not an object; the following opt then throws
     * into the inner catch, and that entry becomes an ad with the initial pid. A missing id key
     * makes opt return null, so pid is null and takes the last branch.
     */
    public void loadInterstitialAds(JSONArray configList) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        try {
            if (configList != null && configList.length() > 0)
            {
                interstitialAds.clear();

                for (int i = 0; i < configList.length(); i++)
                {
                    JSONObject item = configList.optJSONObject(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    int limitCount = -1;
                    int loopCount = -1;
                    try {
                        pid = (String)item.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object rawValue = item.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                limitCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        rawValue = item.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pid + StringDecoder.decode(new byte[]{}, "") + limitCount + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Same pid-based choice as for rewarded ads: the first decoded id and
                    // unmatched ids get InterstitialAdImpl, the second decoded id gets
                    // InterstitialAdVariant.
                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        InterstitialAdImpl ad = new InterstitialAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(interstitialAdForwarder);

                        interstitialAds.add(ad);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        InterstitialAdVariant adVariant = new InterstitialAdVariant(AppEnvironment.getContext(), pid);
                        adVariant.setLimitCount(limitCount);
                        adVariant.setLoopCount(loopCount);
                        adVariant.setListener(interstitialAdForwarder);

                        interstitialAds.add(adVariant);
                    } else {
                        InterstitialAdImpl ad = new InterstitialAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(interstitialAdForwarder);

                        interstitialAds.add(ad);
                    }
                }
            } else {
                interstitialAds.clear();
                InterstitialAd ad = new InterstitialAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
                ad.setListener(interstitialAdForwarder);
                interstitialAds.add(ad);
            }
        }catch (Exception e)
        {
            // Any escaping exception replaces the partly built list with one default interstitial.
            interstitialAds.clear();
            InterstitialAd ad = new InterstitialAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
            ad.setListener(interstitialAdForwarder);
            interstitialAds.add(ad);
        }

        // Loads every interstitial only when AppEnvironment is ready.
        if (shouldAutoRefresh()) {
            if (interstitialAds != null && interstitialAds.size() > 0)
            {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    InterstitialAd ad = interstitialAds.get(i);

                    ad.load();
                }
            }
        }
    }

    /**
     * Same as reloadRewardedVideos, but reads a JSONArray of objects through opt; a non-object
     * entry or a non-String id falls into the inner catch, and the entry still produces an ad.
     */
    public void loadRewardedVideoAds(JSONArray configList) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        try {
            if (configList != null && configList.length() > 0)
            {
                rewardedVideoAds.clear();

                for (int i = 0; i < configList.length(); i++)
                {
                    JSONObject item = configList.optJSONObject(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    int limitCount = -1;
                    int loopCount = -1;
                    try {
                        pid = (String)item.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object rawValue = item.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                limitCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        rawValue = item.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (rawValue != null) {
                            String value = rawValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // an unparsable value keeps -1
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pid + StringDecoder.decode(new byte[]{}, "") + limitCount + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdImpl ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(ad);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdVariant adVariant = new RewardedVideoAdVariant(AppEnvironment.getContext(), pid);
                        adVariant.setLimitCount(limitCount);
                        adVariant.setLoopCount(loopCount);
                        adVariant.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(adVariant);
                    } else {
                        RewardedVideoAdImpl ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), pid);
                        ad.setLimitCount(limitCount);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedAdForwarder);

                        rewardedVideoAds.add(ad);
                    }
                }
            } else {
                rewardedVideoAds.clear();
                RewardedVideoAd ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
                ad.setListener(rewardedAdForwarder);
                rewardedVideoAds.add(ad);
            }
        }catch (Exception e)
        {
            rewardedVideoAds.clear();
            RewardedVideoAd ad = new RewardedVideoAdImpl(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, ""));
            ad.setListener(rewardedAdForwarder);
            rewardedVideoAds.add(ad);
        }

        if (shouldAutoRefresh()) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0)
            {
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    RewardedVideoAd ad = rewardedVideoAds.get(i);

                    ad.load();
                }
            }
        }
    }

    // Shows the first ad that can show; otherwise falls back to any ready ad or the manager.
    public void showInterstitialAd(String pos)
    {
        // With one ad, only isReady is checked and canReset is always true, so every call resets
        // its loop count. With several, canReset becomes true when the shown ad is last and its
        // loop has finished, or when any ad passed over earlier is not limited. It also becomes
        // true when the last ad is reached without showing anything, so a call that falls back
        // always resets. Example: [A limited and cannot show, B unlimited and cannot show, C can
        // show]: B sets canReset, C shows, and all three counts reset.
        if (interstitialAds != null && interstitialAds.size() > 0)
        {
            boolean shown = false;
            boolean canReset = false;

            if (interstitialAds.size() == 1)
            {
                InterstitialAd ad = interstitialAds.get(0);
                canReset = true;
                if (ad.isReady())
                {
                    ad.showAd(pos);

                    shown = true;
                }
            } else {
                for (int i = 0; i < interstitialAds.size(); i++)
                {
                    InterstitialAd ad = interstitialAds.get(i);
                    if (ad.canShow())
                    {
                        if (ad.isLoopFinished())
                        {
                            if (i == (interstitialAds.size() - 1))
                            {
                                canReset = true;
                            }
                        }
                        ad.showAd(pos);

                        shown = true;
                        break;
                    }

                    if (!ad.isLimited() || i == (interstitialAds.size() - 1))
                    {
                        canReset = true;
                    }
                }
            }
            // Nothing passed canShow, so any merely ready ad, or the shared manager, gets the
            // request.
            if (!shown)
                tryShowInterstitial(pos);
            // Cleared on every call so the close-time reset reflects only this latest show.
            interstitialLoopReset = false;

            if (canReset) {
                interstitialLoopReset = true;

                for (int i = 0; i < interstitialAds.size(); i++)
                {
                    InterstitialAd ad = interstitialAds.get(i);
                    // Resets every ad, not only the shown one, right after the show;
                    // InterstitialForwarder repeats this when the ad closes.
                    ad.resetLoopCount();
                }
            }
        } else {
            // An empty list sends the request straight to InterstitialAdManager without touching
            // the loop flag.
            InterstitialAdManager.getInstance().showInterstitialAd(pos);
        }
    }

    // Shows the first video that can show; otherwise falls back to any ready video or the manager.
    public void showRewardedVideo(String pos){
        // Same selection and reset rules as showInterstitialAd. Example: with two videos where the
        // first cannot show and is limited and the second cannot show, the second is last and sets
        // canReset. Nothing shows locally, tryShowRewardedVideo takes over, and both counts reset.
        if (rewardedVideoAds != null && rewardedVideoAds.size() > 0)
        {
            boolean shown = false;
            boolean canReset = false;

            if (rewardedVideoAds.size() == 1)
            {
                RewardedVideoAd ad = rewardedVideoAds.get(0);
                canReset = true;
                if (ad.isReady())
                {
                    ad.showVideo(pos);

                    shown = true;
                }
            } else {
                for (int i = 0; i < rewardedVideoAds.size(); i++)
                {
                    RewardedVideoAd ad = rewardedVideoAds.get(i);
                    if (ad.canShow())
                    {
                        if (ad.isLoopFinished())
                        {
                            if (i == (rewardedVideoAds.size() - 1))
                            {
                                canReset = true;
                            }
                        }
                        ad.showVideo(pos);

                        shown = true;
                        break;
                    }

                    if (!ad.isLimited() || i == (rewardedVideoAds.size() - 1))
                    {
                        canReset = true;
                    }
                }
            }
            if (!shown)
                tryShowRewardedVideo(pos);
            // Cleared on every call and set only when this call resets, so resetRewardedLoops acts
            // on the latest show alone.
            rewardedLoopReset = false;

            if (canReset) {
                rewardedLoopReset = true;

                for (int i = 0; i < rewardedVideoAds.size(); i++)
                {
                    RewardedVideoAd ad = rewardedVideoAds.get(i);
                    ad.resetLoopCount();
                }
            }
        } else {
            // Without local videos the shared RewardedAdManager handles the request and
            // rewardedLoopReset is left unchanged.
            RewardedAdManager.getInstance().showRewardedVideo(pos);
        }
    }

    /**
     * Gate for loading right after a list is rebuilt; mirrors AppEnvironment.isReady.
     */
    private boolean shouldAutoRefresh() {
        if (AppEnvironment.isReady()) {
            return true;
        }

        return false;
    }

    /**
     * Called by InterstitialForwarder when an ad closes; repeats the loop reset only if the most
     * recent showInterstitialAd call reset.
     */
    final void resetInterstitialLoops() {
        if (interstitialLoopReset) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    InterstitialAd ad = interstitialAds.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    /**
     * Called by RewardedVideoForwarder when a video closes; resets every video's loop count only
     * if the latest showRewardedVideo call reset them.
     */
    final void resetRewardedLoops() {
        if (rewardedLoopReset) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    RewardedVideoAd ad = rewardedVideoAds.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    /**
     * The forwarder looks this up on every event, so replacing or clearing it with null changes
     * where events of already-built ads go.
     */
    public void setRewardedListener(RewardedVideoListener listener) {
        rewardedAdListener = listener;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialAdListener = listener;
    }
}
