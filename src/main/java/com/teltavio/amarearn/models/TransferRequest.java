/*
 * Request body with "method_code", "email", "amount" and "password", filled only through setters,
 * since only the implicit constructor exists.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {

    @SerializedName("method_code")
    @Expose
    private String method_code;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * amount goes out as a JSON string such as "25.00", so the exact text set here is what the
     * server receives.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("password")
    @Expose
    private String password;

    public String getMethod_code() {
        return method_code;
    }

    public void setMethod_code(String method_code) {
        this.method_code = method_code;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
