/*
 * Gson model of one element of the promo endpoint: an id, a name and a nested Video from this
 * package.
 */
package com.rt.RT360.model.dto.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo clip shown before the chosen video. Serializable, as it travels in Intents and Bundles.
 */
public class PromoDTO implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Video must be Serializable as well, or writing a PromoDTO into a Bundle throws
     * NotSerializableException at run time.
     */
    @SerializedName("video")
    @Expose
    private Video video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
