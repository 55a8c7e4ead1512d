package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply carrying a "message" string and a nested "data" object parsed into
 * TaskPositionData.
 */
public class UpdateTaskResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key, so read it only after checking for null.
     */
    @SerializedName("data")
    @Expose
    private TaskPositionData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TaskPositionData getData() {
        return data;
    }

    public void setData(TaskPositionData data) {
        this.data = data;
    }
}
