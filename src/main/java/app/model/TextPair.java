/*
 * Gson holder for one key string and one value string in public fields, with a JSON toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TextPair extends JsonModel {
    @SerializedName("")
    public String key;
    @SerializedName("")
    public String value;
}
