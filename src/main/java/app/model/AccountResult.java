/*
 * Holds the outcome of an account call: a success flag, a token, and profile fields such as
 * nickname, avatar url, email, icon, id, mobile and type. Gson fills the annotated fields from a
 * response or writes them out. Callers read or replace single values through the plain getters and
 * setters. The toString inherited from JsonModel prints the whole object as JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AccountResult extends JsonModel {
    /**
     * Stays false whenever the source JSON omits it, because Gson leaves a missing primitive at
     * its default.
     */
    @SerializedName("")
    private boolean success;
    @SerializedName("")
    private String nickname;
    @SerializedName("")
    private String avatarUrl;
    /**
     * Appears in the JSON that toString returns, like every other annotated field here.
     */
    @SerializedName("")
    private String token;
    @SerializedName("")
    private String email;
    @SerializedName("")
    private String icon;
    @SerializedName("")
    private String id;
    @SerializedName("")
    private String mobile;
    @SerializedName("")
    private String type;

    /** 设置token */
    public void setToken(String token) {
        this.token = token;
    }

    /** 设置手机号 */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /** 设置昵称 */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** 设置头像 */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}
