/*
 * Request body with "name", "email", "password" and "refer_code", filled either by the
 * four-argument constructor or by the setters.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The field is referCode but the JSON key is "refer_code"; leaving it null removes the key
     * from the body, because Gson skips null fields by default.
     */
    @SerializedName("refer_code")
    @Expose
    private String referCode;

    /**
     * No args constructor for use in serialization
     */
    public RegisterRequest() {
    }

    /**
     * Argument order is name, email, password, referCode; since all four are String, swapping two
     * still compiles and sends the wrong values under each key.
     */
    public RegisterRequest(String name, String email, String password, String referCode) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.referCode = referCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }
}
