/*
 * Wraps "data" as CurrencyConverterData, so the value is read as getData().getResult(), and either
 * step may yield null.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyConverterResponse {

    @SerializedName("data")
    @Expose
    private CurrencyConverterData data;

    public CurrencyConverterData getData() {
        return data;
    }

    public void setData(CurrencyConverterData data) {
        this.data = data;
    }
}
