/*
 * Wraps the top-level "data" object, which Gson reads as a SettingsData; getData returns null when
 * the key is absent.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsResponse {

    @SerializedName("data")
    @Expose
    private SettingsData data;

    public SettingsData getData() {
        return data;
    }

    public void setData(SettingsData data) {
        this.data = data;
    }
}
