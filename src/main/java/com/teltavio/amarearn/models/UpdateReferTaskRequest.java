/*
 * Gson request body with one string field, "refer_id", whose Java name and accessors keep the JSON
 * key's underscore form.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateReferTaskRequest {

    @SerializedName("refer_id")
    @Expose
    private String refer_id;

    public String getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }
}
