/*
 * Wraps the top-level "data" object; getData returns null when the response has no such key.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse {

    @SerializedName("data")
    @Expose
    private AppUpdateData data;

    public AppUpdateData getData() {
        return data;
    }

    public void setData(AppUpdateData data) {
        this.data = data;
    }
}
