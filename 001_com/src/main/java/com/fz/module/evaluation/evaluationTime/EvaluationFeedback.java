/*
 * Observable feedback option with fixed content text and a selection flag that data-bound views
 * watch.
 */
package com.fz.module.evaluation.evaluationTime;

import androidx.databinding.BaseObservable;

import com.fz.module.evaluation.BR;

public class EvaluationFeedback extends BaseObservable {
    private String content;
    private boolean selected;

    public EvaluationFeedback(String content) {
        this.content = content;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // This notification makes bound views re-read isSelected; without it, a change in
        // selection would not show.
        this.notifyPropertyChanged(BR.selected);
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }
}
