/*
 * Wraps the "data" array as ReferTaskData entries in server order; an absent key yields null
 * rather than an empty list.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferTaskResponse {

    @SerializedName("data")
    @Expose
    private List<ReferTaskData> data;

    public List<ReferTaskData> getData() {
        return data;
    }

    public void setData(List<ReferTaskData> data) {
        this.data = data;
    }
}
