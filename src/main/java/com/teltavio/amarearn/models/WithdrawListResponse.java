package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply whose "data" array becomes a list of WithdrawListData; the list is null, not
 * empty, when the key is missing.
 */
public class WithdrawListResponse {

    @SerializedName("data")
    @Expose
    private List<WithdrawListData> data;

    public List<WithdrawListData> getData() {
        return data;
    }

    public void setData(List<WithdrawListData> data) {
        this.data = data;
    }
}
