/*
 * An option shown as a picture, holding only an image path; PickOptionQuestionFragment chooses the
 * picture view holder and the grid layout from this type.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import com.meituan.robust.ChangeQuickRedirect;

public class PicturePickOption extends PickOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String imagePath;

    public PicturePickOption(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
