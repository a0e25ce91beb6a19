/*
 * Gson model of the images object nested in main-list entries and videos. Both addresses are kept
 * as the raw strings from the JSON.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Addresses of one picture in two sizes: the full "source" and a "medium" one.
 */
public class ImagesDTO {

    /**
     * Either field is null when the JSON omits its key, so a missing size reaches callers as null.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("medium")
    @Expose
    private String medium;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
