/*
 * Maps the login reply: a "success" flag, a "message" text and a "data" value read as a string.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Boxed Boolean, null when the key is absent, so unboxing it straight into a condition throws
     * NullPointerException; Boolean.TRUE.equals(getSuccess()) avoids that.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A JSON object under "data" cannot be read into this String and fails the whole parse.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
