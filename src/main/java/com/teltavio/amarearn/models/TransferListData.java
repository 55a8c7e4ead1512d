/*
 * One transfer row with an Integer "id", "email" and "amount" as text, and an Integer "status".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferListData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * amount keeps the literal JSON text, so 25.50 arrives as "25.50".
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * A missing "status" gives null, so a switch on getStatus() throws NullPointerException, and a
     * fractional value fails the whole parse.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
