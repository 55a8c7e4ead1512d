/*
 * Body with one "point" key sent as text; a value such as "100" goes out quoted, not as a JSON
 * number.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointConvertRequest {

    @SerializedName("point")
    @Expose
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
