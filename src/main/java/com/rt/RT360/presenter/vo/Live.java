/*
 * Serializable value holder for a live stream: whether it is active and its stream URL, set once
 * in the constructor and read through getters.
 */
package com.rt.RT360.presenter.vo;

import java.io.Serializable;

public class Live implements Serializable {

    private boolean active;
    private String streamUrl;
    private String youtubeId;

    public Live(boolean active, String streamUrl, String youtubeId) {
        this.active = active;
        this.streamUrl = streamUrl;
        this.youtubeId = youtubeId;
    }

    public boolean isActive() {
        return active;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
