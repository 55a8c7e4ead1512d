/*
 * One row with "name" and "dollar" kept as text; a numeric dollar such as 3.40 arrives as "3.40",
 * so sorting or summing needs explicit parsing.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dollar")
    @Expose
    private String dollar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }
}
