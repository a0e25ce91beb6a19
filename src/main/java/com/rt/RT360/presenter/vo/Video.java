/*
 * Serializable value holder for one video, set once in the constructor. Being Serializable lets it
 * travel in an intent extra, as the player start does under the key videoObject.
 * BottomSheetAdapter reads the name and image URL for its rows.
 */
package com.rt.RT360.presenter.vo;

import java.io.Serializable;

/**
 * A playable video. imageUrl is the large image, mediumImageUrl the smaller one.
 */
public class Video implements Serializable {

    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private String mediumImageUrl;
    private String videoUrl;

    public Video(String id, String name, String description, String imageUrl,
                 String mediumImageUrl, String videoUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.mediumImageUrl = mediumImageUrl;
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
