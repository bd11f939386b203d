package com.prilavex.peiyin.localaImageManager.entity;

import java.io.Serializable;

/**
 * A picture of the device's media store, as listed in the photo picker.
 */
public class ImageItem implements Serializable {
    private String imageId;
    private String thumbnailPath;
    private String imagePath;
    private boolean selected;
    // View type of the grid cell.
    private int style;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
