package offer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Full-screen offer (interstitial or reward video): the base offer plus its video and the video's
 * progress tracking urls.
 */
public abstract class Impression extends OfferBase {
    @NotNull
    @db.DbColumn(name = "video_url")
    private String videoUrl = "";

    @NotNull
    @db.DbColumn(name = "video_tracking")
    private String videoTracking = "";

    @Override
    public void parseJson(@NotNull JSONObject json) {
        videoUrl = json.optString("video_url");
        JSONObject tracking = json.optJSONObject("video_tracking");
        if (tracking != null) {
            videoTracking = tracking.toString();
        }
    }

    @NotNull
    public final String getVideoUrl() {
        return videoUrl;
    }

    @NotNull
    public final String getVideoSource() {
        return videoUrl;
    }

    @NotNull
    public final String getVideoTracking() {
        return videoTracking;
    }
}
