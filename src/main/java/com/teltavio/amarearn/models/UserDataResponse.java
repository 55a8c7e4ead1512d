/*
 * Gson-mapped reply pairing a "message" string with a nested "data" object parsed into UserData.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks "data"; screens that call getData() on it read fields such as the
     * refer code and the referral count.
     */
    @SerializedName("data")
    @Expose
    private UserData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
