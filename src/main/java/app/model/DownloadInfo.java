/*
 * Describes one download as a Gson model: a url, a local path, a completion flag, md5 and checksum
 * strings, and a log text. The accessors read and set each field on its own, with no check between
 * fields. The toString from JsonModel renders the current state as JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DownloadInfo extends JsonModel {
    /**
     * False until setComplete(true) or the parsed JSON sets it.
     */
    @SerializedName("")
    private boolean complete;
    @SerializedName("")
    private String localPath;
    @SerializedName("")
    private String checksum;
    @SerializedName("")
    private String log;
    @SerializedName("")
    private String md5;
    @SerializedName("")
    private String url;

    public String getLog() {
        return log;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
