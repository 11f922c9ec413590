/*
 * Describes an available update as a Gson model: a version code and name, a size, detail text, a
 * download url and a type. Only type has a default value. Gson keeps that default when the JSON
 * lacks the field, because the class has a no-argument constructor.
 */
package app.model;

import app.util.StringDecoder;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo extends JsonModel {
    @SerializedName("")
    private int versionCode;
    @SerializedName("")
    private String version;
    @SerializedName("")
    private int size;
    @SerializedName("")
    private String detail;
    @SerializedName("")
    private String url;
    /**
     * Computed by StringDecoder.decode once for each new instance; setType or parsed JSON replaces
     * it.
     */
    @SerializedName("")
    private String type = StringDecoder.decode(new byte[]{}, "");

    public void setSize(int size) {
        this.size = size;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getSize() {
        return size;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
