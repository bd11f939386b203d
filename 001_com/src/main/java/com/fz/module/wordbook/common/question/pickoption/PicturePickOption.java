/*
 * Picture answer option that carries the image URL PicturePickOptionVH loads; state and selected
 * come from PickOption.
 */
package com.fz.module.wordbook.common.question.pickoption;

import com.meituan.robust.ChangeQuickRedirect;

public class PicturePickOption extends PickOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String imageUrl;

    public PicturePickOption(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }


}
