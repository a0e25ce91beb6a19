/*
 * Gson model of one main-list element. The server sends several kinds in the same array, and this
 * one class carries all of their fields together, so a parsed object holds only the fields its
 * kind uses; the rest stay null, or false for active.
 */
package com.rt.RT360.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the main list. "type" is live, video, category or tag and decides which of the
 * other fields are set.
 */
public class MainObjectDTO {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * images holds the pair of sizes, while image is a single address; which one is filled depends
     * on the entry's kind.
     */
    @SerializedName("images")
    @Expose
    private ImagesDTO images;
    @SerializedName("video")
    @Expose
    private VideoDTO video;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * A primitive boolean, so an absent key reads as false rather than null. Its getter is named
     * getActive, not isActive.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * stream and youtube_id do not exist in VideoObjDTO, so these values arrive only through the
     * main list.
     */
    @SerializedName("stream")
    @Expose
    private StreamDTO stream;
    @SerializedName("youtube_id")
    @Expose
    private String youtubeId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public StreamDTO getStream() {
        return stream;
    }

    public void setStream(StreamDTO stream) {
        this.stream = stream;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
