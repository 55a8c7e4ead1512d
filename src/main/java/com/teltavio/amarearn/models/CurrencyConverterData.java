/*
 * Holds the "result" value as text; a numeric result such as 12.50 arrives as the string "12.50".
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyConverterData {

    @SerializedName("result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
