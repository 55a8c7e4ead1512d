/*
 * Gson request body for a withdrawal carrying account_info, amount, method_name and method_id, all
 * as strings. Its fields keep the underscore JSON names, unlike WithdrawListData and
 * WithdrawMethodData, which map to camel case. Because method_id is a String while
 * WithdrawMethodData.getId() returns an Integer, a caller converts it, for example 3 to "3".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawRequest {

    @SerializedName("account_info")
    @Expose
    private String account_info;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("method_name")
    @Expose
    private String method_name;
    @SerializedName("method_id")
    @Expose
    private String method_id;

    public String getAccount_info() {
        return account_info;
    }

    public void setAccount_info(String account_info) {
        this.account_info = account_info;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getMethod_id() {
        return method_id;
    }

    public void setMethod_id(String method_id) {
        this.method_id = method_id;
    }
}
