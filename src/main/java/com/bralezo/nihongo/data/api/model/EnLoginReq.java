/*
 * Login request body with credentials, device id, language, device token and type, and fb_token;
 * setters only. @SerializedName gives each field its key, so userName is sent as username.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnLoginReq {
    @SerializedName("username")
    private String userName;
    private String password;
    @SerializedName("device_id")
    private String deviceId;
    private String language;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("device_type")
    private String deviceType;
    /**
     * Every field may stay null if its setter is never called; nothing here requires a value.
     */
    @SerializedName("fb_token")
    private String fbToken;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }
}
