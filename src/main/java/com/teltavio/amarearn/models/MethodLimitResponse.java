/*
 * Wraps the "data" array as MethodLimitData entries; no lookup by id or name exists here.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodLimitResponse {

    @SerializedName("data")
    @Expose
    private List<MethodLimitData> data;

    public List<MethodLimitData> getData() {
        return data;
    }

    public void setData(List<MethodLimitData> data) {
        this.data = data;
    }
}
