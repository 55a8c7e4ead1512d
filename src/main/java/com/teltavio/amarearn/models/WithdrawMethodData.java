/*
 * One withdraw method as Gson reads it: a numeric id, a display name and a "min_dollar" value kept
 * as a string.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawMethodData {

    /**
     * Integer rather than int, so a missing id reads as null; WithdrawRequest sends method_id as a
     * String, so this value must be converted before it is set there.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("min_dollar")
    @Expose
    private String minDollar;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinDollar() {
        return minDollar;
    }

    public void setMinDollar(String minDollar) {
        this.minDollar = minDollar;
    }
}
