/*
 * Wraps the "data" array as GatewayData in response order; an absent key gives null, an empty
 * array an empty list.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatewayResponse {

    @SerializedName("data")
    @Expose
    private List<GatewayData> data;

    public List<GatewayData> getData() {
        return data;
    }

    public void setData(List<GatewayData> data) {
        this.data = data;
    }
}
