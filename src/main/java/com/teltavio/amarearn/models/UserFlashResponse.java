/*
 * Gson-mapped reply pairing a "message" string with a nested "data" object parsed into
 * UserFlashData.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlashResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key, so check it before reading the nested fields.
     */
    @SerializedName("data")
    @Expose
    private UserFlashData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserFlashData getData() {
        return data;
    }

    public void setData(UserFlashData data) {
        this.data = data;
    }
}
