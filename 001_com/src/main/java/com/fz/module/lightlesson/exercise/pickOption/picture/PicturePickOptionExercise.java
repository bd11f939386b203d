/*
 * Models a pick-option exercise shown with a picture. The options, order, id and text go to the
 * parent constructor. The image URL, text and description are kept here for the view holder to
 * render, and the finish flag is passed to setEnabled.
 */
package com.fz.module.lightlesson.exercise.pickOption.picture;

import com.fz.module.lightlesson.exercise.pickOption.PickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;

import java.util.List;

public class PicturePickOptionExercise extends PickOptionExercise {

    private String text;
    private String imageUrl;
    private String description;

    public PicturePickOptionExercise(List<PickOption> options, int order, String imageUrl,String text , boolean isFinish, String id, String description) {
        super(options, order ,id,text);
        this.imageUrl = imageUrl;
        this.text = text;
        this.description = description;
        setEnabled(isFinish);
    }


    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
