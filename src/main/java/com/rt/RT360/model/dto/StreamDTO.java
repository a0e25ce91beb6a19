/*
 * Gson-mapped pair of stream strings read from the "fullhd" and "4k" keys.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamDTO {
    @SerializedName("fullhd")
    @Expose
    private String fullhd;
    /**
     * Java names cannot start with a digit, so the "4k" key maps to _4k, which is read through
     * get4k.
     */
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
