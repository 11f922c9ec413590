/*
 * Parses a JSON tracking configuration into three lists of URLs and pings them through
 * RequestSender as playback events happen. fromJson fills the close list, the loaded list, and a
 * play-percentage list of rate thresholds, which it keeps sorted by ascending rate.
 * reportVideoClose and reportVideoLoaded send every URL in their list without clearing it, so
 * calling them again sends the URLs again. reportProgress sends and removes at most one threshold
 * per call.
 */
package com.alrebex.playercommon.business;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.util4.Logger2;

import net.prinorix.RequestSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoTrackProgress {
    @NotNull
    public static final VideoTrackProgress.Companion Companion = new VideoTrackProgress.Companion(null);
    /**
     * Sorted ascending by rate; reported entries are removed, so each threshold is sent once per
     * occurrence in the list.
     */
    @NotNull
    private List<VideoProgress> playPercent = new ArrayList<>();
    @NotNull
    private final List<String> videoClose = new ArrayList<>();
    @NotNull
    private final List<String> videoLoaded = new ArrayList<>();

    /**
     * Static accessors through which Companion.fromJson fills the private lists.
     */
    public static final List access$getPlayPercent$p(VideoTrackProgress videoTrackProgress) {
        return videoTrackProgress.playPercent;
    }

    public static final List access$getVideoClose$p(VideoTrackProgress videoTrackProgress) {
        return videoTrackProgress.videoClose;
    }

    public static final List access$getVideoLoaded$p(VideoTrackProgress videoTrackProgress) {
        return videoTrackProgress.videoLoaded;
    }

    @Override
    @NotNull
    public String toString() {
        return "playPercent: " + this.playPercent + ", videoLoaded: " + this.videoLoaded + ", videoClose: " + this.videoClose;
    }

    public final void reportVideoClose() {
        for (String url : this.videoClose) {
            Logger2.debug$default(Logger2.INSTANCE, "on video track close " + url, null, 2, null);
            RequestSender.instance.sendRequest(url);
        }
    }

    public final void reportVideoLoaded() {
        for (String url : this.videoLoaded) {
            Logger2.debug$default(Logger2.INSTANCE, "on video track loaded " + url, null, 2, null);
            RequestSender.instance.sendRequest(url);
        }
    }

    /**
     * Picks the lowest unreported threshold that progress has reached. With rates 25, 50, 75 and
     * progress 60, it sends 25 and leaves 50 for the next call, so a jump past several thresholds
     * is reported over several calls.
     */
    public final void reportProgress(int progress) {
        Iterator<VideoProgress> iterator = this.playPercent.iterator();

        // First entry whose rate has been reached by the current progress.
        VideoProgress reached = null;
        while (iterator.hasNext()) {
            VideoProgress candidate = iterator.next();
            if (progress >= candidate.getRate()) {
                reached = candidate;
                break;
            }
        }

        // When no threshold is reached, reached is null and the list holds no null entry, so
        // remove returns false and nothing is sent.
        if (TypeIntrinsics.asMutableCollection(this.playPercent).remove(reached)) {
            Logger2.debug$default(Logger2.INSTANCE, "on video track progress " + reached, null, 2, null);
            RequestSender.instance.sendRequest(reached != null ? reached.getUrl() : null);
        }
    }

   /**
    * One progress threshold and the URL to ping at it. Equality over both fields is what lets
    * remove find the chosen entry.
    */
   static final class VideoProgress {
      private final int rate;
      @NotNull
      private final String url;

      public VideoProgress(int rate, @NotNull String url) {
         Intrinsics.checkNotNullParameter(url, "url");
         this.rate = rate;
         this.url = url;
      }

      @NotNull
      public final String getUrl() {
         return this.url;
      }

      public final int getRate() {
         return this.rate;
      }

      /**
       * Bit 1 of mask keeps the current rate and bit 2 keeps the current url. For example, mask 1
       * with url "x" yields (videoProgress.rate, "x").
       */
      public static VideoProgress copy$default(VideoProgress videoProgress, int rate, String url, int mask, Object marker) {
         return videoProgress.copy((mask & 1) != 0 ? videoProgress.rate : rate, (mask & 2) != 0 ? videoProgress.url : url);
      }

      public final int component1() {
         return rate;
      }

      @NotNull
      public final String component2() {
         return url;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof VideoProgress)) {
            return false;
         } else {
            VideoProgress otherProgress = (VideoProgress) other;
            if (this.rate != otherProgress.rate) {
               return false;
            } else {
               return Intrinsics.areEqual(this.url, otherProgress.url);
            }
         }
      }

      @Override
      public int hashCode() {
         return Integer.hashCode(this.rate) * 31 + this.url.hashCode();
      }

      @NotNull
      public final VideoProgress copy(int rate, @NotNull String url) {
         Intrinsics.checkNotNullParameter(url, "url");
         return new VideoProgress(rate, url);
      }

      @Override
      @NotNull
      public String toString() {
         return "VideoProgress(rate=" + this.rate + ", url=" + this.url + ")";
      }
   }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final VideoTrackProgress fromJson(@NotNull String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            VideoTrackProgress videoTrackProgress = new VideoTrackProgress();

            try {
                // Text that is not a JSON object throws at once, leaving all three lists empty.
                JSONObject videoTrack = new JSONObject(json);
                int index = 0;
                JSONArray closeArray = videoTrack.optJSONArray("video_close");
                if (closeArray != null) {
                    Intrinsics.checkNotNullExpressionValue(closeArray, "optJSONArray(\"video_close\")");
                    int arrayLength = closeArray.length();
                    for (int position = 0; position < arrayLength; position++) {
                        List urls = VideoTrackProgress.access$getVideoClose$p(videoTrackProgress);
                        // An element that cannot be read as a string throws JSONException, which
                        // ends parsing with the lists filled so far.
                        String url = closeArray.getString(position);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(i)");
                        urls.add(url);
                    }
                }

                JSONArray loadedArray = videoTrack.optJSONArray("video_loaded");
                if (loadedArray != null) {
                    Intrinsics.checkNotNullExpressionValue(loadedArray, "optJSONArray(\"video_loaded\")");
                    int arrayLength = loadedArray.length();
                    for (int position = 0; position < arrayLength; position++) {
                        List urls = VideoTrackProgress.access$getVideoLoaded$p(videoTrackProgress);
                        String url = loadedArray.getString(position);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(i)");
                        urls.add(url);
                    }
                }

                JSONArray progressArray = videoTrack.optJSONArray("play_percentage");
                if (progressArray != null) {
                    Intrinsics.checkNotNullExpressionValue(progressArray, "optJSONArray(\"play_percentage\")");
                    int arrayLength = progressArray.length();
                    for (; index < arrayLength; index++) {
                        // A non-object element throws JSONException and stops parsing; entries
                        // added before it are kept.
                        JSONObject item = progressArray.getJSONObject(index);
                        List progresses = VideoTrackProgress.access$getPlayPercent$p(videoTrackProgress);
                        // A missing rate becomes 0, which reportProgress treats as reached at any
                        // progress of 0 or more. A missing url becomes an empty string.
                        int rate = item.optInt("rate");
                        String url = item.optString("url");
                        Intrinsics.checkNotNullExpressionValue(url, "optString(\"url\")");
                        progresses.add(new VideoProgress(rate, url));
                        List sortedProgresses = VideoTrackProgress.access$getPlayPercent$p(videoTrackProgress);
                        // Re-sorting after each add leaves the list in ascending rate order once
                        // the loop ends.
                        if (sortedProgresses.size() > 1) {
                            CollectionsKt.sortWith(sortedProgresses, new VideoProgressComparator());
                        }
                    }
                }
            } catch (JSONException ignored) {
                // Malformed JSON keeps whatever was parsed so far.
            }

            return videoTrackProgress;
        }

        /**
         * Used by the static Companion field initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
