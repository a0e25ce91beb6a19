/*
 * Same fields and key mapping as StreamDTO: two strings read from the "fullhd" and "4k" JSON keys.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDTO {

    @SerializedName("fullhd")
    @Expose
    private String fullhd;
    @SerializedName("4k")
    @Expose
    private String _4k;

    public String getFullhd() {
        return fullhd;
    }

    public void setFullhd(String fullhd) {
        this.fullhd = fullhd;
    }

    public String get4k() {
        return _4k;
    }

    public void set4k(String _4k) {
        this._4k = _4k;
    }
}
