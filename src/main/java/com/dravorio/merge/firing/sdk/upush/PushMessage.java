/*
 * Gson model of a push message carrying content and title maps, a time string and a type string.
 * Each field is bound to a JSON key through @SerializedName, and the plain getters and setters
 * expose them.
 */
package com.dravorio.merge.firing.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    /**
     * Starts as an empty map, so getContent returns an empty map rather than null until it is set
     * or replaced by parsed JSON; title starts the same way.
     */
    @SerializedName("")
    private Map<String, String> content = new HashMap<>();
    /**
     * Unlike the maps, time and type begin as null, so callers must check them before use.
     */
    @SerializedName("")
    private String time = null;
    @SerializedName("")
    private Map<String, String> title = new HashMap<>();
    @SerializedName("")
    private String type;

    public Map<String, String> getContent() {
        return this.content;
    }

    public String getTime() {
        return this.time;
    }

    public Map<String, String> getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setContent(Map<String, String> content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(Map<String, String> title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
