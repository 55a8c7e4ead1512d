/*
 * Holds the single "position" value as text, the payload that StoreTrackResponse carries under
 * "data".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskPositionData {

    @SerializedName("position")
    @Expose
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
