/*
 * Gson-mapped reply whose only field is a nested "data" object parsed into UserHistoryData, which
 * is null when that key is absent.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHistoryResponse {

    @SerializedName("data")
    @Expose
    private UserHistoryData data;

    public UserHistoryData getData() {
        return data;
    }

    public void setData(UserHistoryData data) {
        this.data = data;
    }
}
