/*
 * Gson holder for two public string arrays, keys and values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ArrayPayload {
    @SerializedName("")
    public String[] keys;
    @SerializedName("")
    public String[] values;
}
