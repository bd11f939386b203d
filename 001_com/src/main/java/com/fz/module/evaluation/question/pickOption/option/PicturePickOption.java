/*
 * Picture option holding the image URL that PicturePickOptionVH loads into its grid cell.
 */
package com.fz.module.evaluation.question.pickOption.option;

/**
 * 描述：图片选项
 */
public class PicturePickOption extends PickOption {

    private String imageUrl;

    public PicturePickOption(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
