/*
 * Gson-mapped payload pairing one "live" entry with a "videos" list; the accessors just read and
 * write the fields.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllVideosDTO {

    @SerializedName("live")
    @Expose
    private MainObjectDTO live;
    @SerializedName("videos")
    @Expose
    private List<VideoObjDTO> videos = null;

    public List<VideoObjDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoObjDTO> videos) {
        this.videos = videos;
    }

    public MainObjectDTO getLive() {
        return live;
    }

    public void setLive(MainObjectDTO live) {
        this.live = live;
    }
}
