/*
 * Holds a set of per-user counters that Gson reads from a JSON object, mapping each key named in
 * @SerializedName to an Integer field. The class only stores and returns the values. It does not
 * derive one counter from another or check that they agree, for example that "today_click" does
 * not exceed "this_month_click".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is an Integer, so a key missing from the JSON leaves it null, and unboxing it into
 * an int throws NullPointerException. A quoted number such as "7" parses, while non-numeric text
 * fails the whole parse.
 */
public class UserHistoryData {

    @SerializedName("today_click")
    @Expose
    private Integer todayClick;
    @SerializedName("previous_day_click")
    @Expose
    private Integer previousDayClick;
    @SerializedName("this_month_click")
    @Expose
    private Integer thisMonthClick;
    @SerializedName("total_paid")
    @Expose
    private Integer totalPaid;
    @SerializedName("total_pending")
    @Expose
    private Integer totalPending;
    @SerializedName("total_reject")
    @Expose
    private Integer totalReject;
    @SerializedName("total_refer")
    @Expose
    private Integer totalRefer;
    /**
     * Parsed by the same Integer rules as the counters. This class does not tie it to any UserData
     * or UserFlashData id.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("invalid_click")
    @Expose
    private Integer invalidClick;
    @SerializedName("today_visit_task")
    @Expose
    private Integer todayVisitTask;

    /**
     * No args constructor for use in serialization
     *
     */
    public UserHistoryData() {
    }

    /**
     *
     * @param totalRefer
     * @param totalReject
     * @param invalidClick
     * @param todayClick
     * @param previousDayClick
     * @param totalPending
     * @param thisMonthClick
     * @param totalPaid
     * @param todayVisitTask
     * @param userId
     */
    public UserHistoryData(Integer todayClick, Integer previousDayClick, Integer thisMonthClick, Integer totalPaid, Integer totalPending, Integer totalReject, Integer totalRefer, Integer userId, Integer invalidClick, Integer todayVisitTask) {
        // The ten arguments are stored in signature order, which differs from the Javadoc order.
        // Because all ten are Integer, passing them in the wrong order compiles without warning
        // and puts counts into the wrong fields.
        super();
        this.todayClick = todayClick;
        this.previousDayClick = previousDayClick;
        this.thisMonthClick = thisMonthClick;
        this.totalPaid = totalPaid;
        this.totalPending = totalPending;
        this.totalReject = totalReject;
        this.totalRefer = totalRefer;
        this.userId = userId;
        this.invalidClick = invalidClick;
        this.todayVisitTask = todayVisitTask;
    }

    public Integer getTodayClick() {
        return todayClick;
    }

    public void setTodayClick(Integer todayClick) {
        this.todayClick = todayClick;
    }

    public Integer getPreviousDayClick() {
        return previousDayClick;
    }

    public void setPreviousDayClick(Integer previousDayClick) {
        this.previousDayClick = previousDayClick;
    }

    public Integer getThisMonthClick() {
        return thisMonthClick;
    }

    public void setThisMonthClick(Integer thisMonthClick) {
        this.thisMonthClick = thisMonthClick;
    }

    public Integer getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Integer totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Integer getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(Integer totalPending) {
        this.totalPending = totalPending;
    }

    public Integer getTotalReject() {
        return totalReject;
    }

    public void setTotalReject(Integer totalReject) {
        this.totalReject = totalReject;
    }

    public Integer getTotalRefer() {
        return totalRefer;
    }

    public void setTotalRefer(Integer totalRefer) {
        this.totalRefer = totalRefer;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getInvalidClick() {
        return invalidClick;
    }

    public void setInvalidClick(Integer invalidClick) {
        this.invalidClick = invalidClick;
    }

    /**
     * Returns null when "today_visit_task" was absent, so check for null before using it in
     * arithmetic.
     */
    public Integer getTodayVisitTask() {
        return todayVisitTask;
    }

    public void setTodayVisitTask(Integer todayVisitTask) {
        this.todayVisitTask = todayVisitTask;
    }

}
