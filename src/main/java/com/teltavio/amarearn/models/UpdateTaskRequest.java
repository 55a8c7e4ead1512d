/*
 * Gson request body with four string fields, task_type, point, position and secret_key, each
 * mapped to the JSON key of the same name. All four are typed String, so a caller must turn a
 * number such as 5 into "5" before setting point or position. Fields that are never set stay null.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTaskRequest {

    @SerializedName("task_type")
    @Expose
    private String task_type;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("secret_key")
    @Expose
    private String secret_key;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }
}
