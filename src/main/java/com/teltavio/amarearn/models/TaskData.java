/*
 * Task state read from the "data" object of a TaskResponse; every value is kept as the JSON text
 * except break_time, which is a primitive boolean. Callers parse the strings themselves, so a
 * number such as 5 arrives as "5" and a fractional 2.5 as "2.5".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskData {

    /**
     * Position and limit are separate strings; comparing them needs numeric parsing, since as
     * strings "10" sorts before "9".
     */
    @SerializedName("task_current_position")
    @Expose
    private String taskCurrentPosition;
    @SerializedName("task_limit")
    @Expose
    private String taskLimit;
    @SerializedName("task_point")
    @Expose
    private String taskPoint;
    @SerializedName("task_impressiontime")
    @Expose
    private String taskImpressiontime;
    @SerializedName("task_clicktime")
    @Expose
    private String taskClicktime;
    @SerializedName("task_breaktime")
    @Expose
    private String taskBreaktime;
    /**
     * Primitive boolean: a missing "break_time" key leaves false, so an absent flag reads the same
     * as an explicit false.
     */
    @SerializedName("break_time")
    @Expose
    private boolean breakTime;
    /**
     * end_time stays raw text; no format is assumed or checked here.
     */
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getTaskCurrentPosition() {
        return taskCurrentPosition;
    }

    public void setTaskCurrentPosition(String taskCurrentPosition) {
        this.taskCurrentPosition = taskCurrentPosition;
    }

    public String getTaskLimit() {
        return taskLimit;
    }

    public void setTaskLimit(String taskLimit) {
        this.taskLimit = taskLimit;
    }

    public String getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(String taskPoint) {
        this.taskPoint = taskPoint;
    }

    public String getTaskImpressiontime() {
        return taskImpressiontime;
    }

    public void setTaskImpressiontime(String taskImpressiontime) {
        this.taskImpressiontime = taskImpressiontime;
    }

    public String getTaskClicktime() {
        return taskClicktime;
    }

    public void setTaskClicktime(String taskClicktime) {
        this.taskClicktime = taskClicktime;
    }

    public String getTaskBreaktime() {
        return taskBreaktime;
    }

    public void setTaskBreaktime(String taskBreaktime) {
        this.taskBreaktime = taskBreaktime;
    }

    public boolean isBreakTime() {
        return breakTime;
    }

    public void setBreakTime(boolean breakTime) {
        this.breakTime = breakTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
