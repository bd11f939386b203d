/*
 * Models a pick-option exercise built around a text. The options, order, id and content go to the
 * parent, and the content and an optional title are kept here. getContent is overridden to return
 * the local copy.
 */
package com.fz.module.lightlesson.exercise.pickOption.text;

import com.fz.module.lightlesson.exercise.pickOption.PickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;

import java.util.List;

public class TextPickOptionExercise extends PickOptionExercise {

    private String content;
    private String title;

    public TextPickOptionExercise(List<PickOption> options, int order, String content, String title, boolean isFinish, String id) {
        super(options, order, id ,content);
        this.content = content;
        this.title = title;
    }



    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }



}
