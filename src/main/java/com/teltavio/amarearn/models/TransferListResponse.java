/*
 * Wraps the "data" array as TransferListData rows in server order; an absent key yields null, not
 * an empty list.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferListResponse {

    @SerializedName("data")
    @Expose
    private List<TransferListData> data;

    public List<TransferListData> getData() {
        return data;
    }

    public void setData(List<TransferListData> data) {
        this.data = data;
    }
}
