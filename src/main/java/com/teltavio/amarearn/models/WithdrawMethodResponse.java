package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply whose "data" array becomes a list of WithdrawMethodData; the list is null, not
 * empty, when the key is missing.
 */
public class WithdrawMethodResponse {

    @SerializedName("data")
    @Expose
    private List<WithdrawMethodData> data;

    public List<WithdrawMethodData> getData() {
        return data;
    }

    public void setData(List<WithdrawMethodData> data) {
        this.data = data;
    }
}
