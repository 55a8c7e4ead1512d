/*
 * One entry with an Integer "id" and the text fields "invites", "points" and "result".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferTaskData {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * invites and points are strings, so a JSON number 10 arrives as "10"; arithmetic needs
     * parsing first, and Integer.parseInt throws on a value like "10.5".
     */
    @SerializedName("invites")
    @Expose
    private String invites;
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("result")
    @Expose
    private String result;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInvites() {
        return invites;
    }

    public void setInvites(String invites) {
        this.invites = invites;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
