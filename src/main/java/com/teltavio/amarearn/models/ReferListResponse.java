/*
 * Wraps the "data" array as ReferListData rows in server order; null when the key is missing, an
 * empty list for [].
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferListResponse {

    @SerializedName("data")
    @Expose
    private List<ReferListData> data;

    public List<ReferListData> getData() {
        return data;
    }

    public void setData(List<ReferListData> data) {
        this.data = data;
    }
}
