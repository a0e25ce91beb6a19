/*
 * Promo-side holder of the fullhd and 4k string pair, using the same Gson key mapping as the other
 * video DTOs.
 */
package com.rt.RT360.model.dto.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java object serialization; both fields
 * are Strings, which serialize as well.
 */
public class Video implements Serializable {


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
