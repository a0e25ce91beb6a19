/*
 * Gson model of one video: an id, name, description, an images pair and a nested VideoDTO. It uses
 * the same fields under the same keys as MainObjectDTO, but has no type, stream, active or
 * youtube_id.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of an edition, as the video, category and tag lists carry it.
 */
public class VideoObjDTO {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("images")
    @Expose
    private ImagesDTO images;
    /**
     * A nested object that Gson decodes into VideoDTO; it is null when the key is absent.
     */
    @SerializedName("video")
    @Expose
    private VideoDTO video;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImagesDTO getImages() {
        return images;
    }

    public void setImages(ImagesDTO images) {
        this.images = images;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }
}
