/*
 * Serializable value holder of a tag's id, name and image URL; DrawerTagsAdapter shows the name
 * and passes the id on a tap.
 */
package com.rt.RT360.presenter.vo;

import java.io.Serializable;

public class Tag implements Serializable {

    private String id;
    private String name;
    private String imageUrl;

    public Tag(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
