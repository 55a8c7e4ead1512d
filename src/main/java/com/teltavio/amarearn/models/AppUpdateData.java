/*
 * Holds the text fields of the app-update payload, each filled by Gson from the JSON key in its
 * @SerializedName; a key missing from the response leaves its field null. With the default Gson
 * that RetrofitClient hands to GsonConverterFactory, @Expose changes nothing.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateData {

    @SerializedName("notice")
    @Expose
    private String notice;
    @SerializedName("fb_link")
    @Expose
    private String fbLink;
    @SerializedName("howwork")
    @Expose
    private String howwork;
    @SerializedName("telegram")
    @Expose
    private String telegram;
    /**
     * Gson matches the key "payment_notich" by its exact spelling; the Java field name plays no
     * part in the mapping.
     */
    @SerializedName("payment_notich")
    @Expose
    private String paymentNotich;
    /**
     * A JSON number here is kept as its literal text, since Gson's String adapter accepts numbers.
     */
    @SerializedName("convert_notice")
    @Expose
    private String convertNotice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getFbLink() {
        return fbLink;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public String getHowwork() {
        return howwork;
    }

    public void setHowwork(String howwork) {
        this.howwork = howwork;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getPaymentNotich() {
        return paymentNotich;
    }

    public void setPaymentNotich(String paymentNotich) {
        this.paymentNotich = paymentNotich;
    }

    public String getConvertNotice() {
        return convertNotice;
    }

    public void setConvertNotice(String convertNotice) {
        this.convertNotice = convertNotice;
    }
}
