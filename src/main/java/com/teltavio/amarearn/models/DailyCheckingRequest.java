/*
 * Request body carrying one "server_date" string, sent exactly as set with no formatting here;
 * null omits the key.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyCheckingRequest {

    @SerializedName("server_date")
    @Expose
    private String server_date;

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }
}
