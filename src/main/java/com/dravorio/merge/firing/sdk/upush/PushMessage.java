package com.dravorio.merge.firing.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    @SerializedName("")
    private Map<String, String> content = new HashMap<>();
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

    public void setContent(Map map) {
        this.content = map;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTitle(Map map) {
        this.title = map;
    }

    public void setType(String str) {
        this.type = str;
    }
}
