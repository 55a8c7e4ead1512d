/*
 * Gson request body holding one "image" string, built either empty and filled through setImage or
 * in one step through the one-argument constructor.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadPhotoRequest {

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * No args constructor for use in serialization
     */
    public UploadPhotoRequest() {
    }

    /**
     * Stores the given value directly, with no check for null or an empty string.
     */
    public UploadPhotoRequest(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
