/*
 * Request body with a single "task_type" key; if it is left null, Gson omits the key and sends {}.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickRequest {

    @SerializedName("task_type")
    @Expose
    private String task_type;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
}
