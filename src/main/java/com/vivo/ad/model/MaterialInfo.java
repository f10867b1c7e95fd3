package com.vivo.ad.model;

import java.util.List;

/**
 * How the ad's material is laid out.
 */
public class MaterialInfo {
    private int closeLayoutType;
    private String title;
    private String description;
    private String iconUrl;
    private List<String> imageUrls;
    private String id;
    private int type;

    /**
     * 1 puts the close control on the left, anything else on the right.
     */
    public int getCloseLayoutType() {
        return closeLayoutType;
    }

    public void setCloseLayoutType(int closeLayoutType) {
        this.closeLayoutType = closeLayoutType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The icon of an ad that offers no app. */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /** The id of the material at the DSP that serves it. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The kind of material; 2 is a short one that leaves more room below the video. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
