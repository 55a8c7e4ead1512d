/*
 * Wraps the "data" array as LeaderboardData rows, kept in the order the server sent them; nothing
 * here sorts them.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardResponse {

    @SerializedName("data")
    @Expose
    private List<LeaderboardData> data;

    public List<LeaderboardData> getData() {
        return data;
    }

    public void setData(List<LeaderboardData> data) {
        this.data = data;
    }
}
