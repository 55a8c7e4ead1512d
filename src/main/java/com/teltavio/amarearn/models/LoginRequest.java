/*
 * Request body with the "email" and "password" keys, filled by the two-argument constructor or by
 * the setters.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * No args constructor for use in serialization
     */
    public LoginRequest() {
    }

    /**
     * Stores both values as given, with no trimming or checks; a null argument makes Gson leave
     * that key out of the JSON body.
     */
    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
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
}
