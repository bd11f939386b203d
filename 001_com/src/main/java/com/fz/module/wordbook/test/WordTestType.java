/*
 * Holds one selectable exercise type for a word test: a display title, a type string and an
 * integer exercise code that are fixed at construction, plus a checked flag that data binding
 * observes.
 */
package com.fz.module.wordbook.test;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fz.module.common.data.IKeep;
import com.fz.module.wordbook.BR;

public class WordTestType extends BaseObservable implements IKeep {
    private boolean isChecked;
    private final String title;
    private final String type;
    private final int exerciseType;

    public WordTestType(boolean isChecked, String title, String type, int exerciseType) {
        this.isChecked = isChecked;
        this.title = title;
        this.type = type;
        this.exerciseType = exerciseType;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Bindable
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Notifying BR.checked makes views bound to this item refresh when the flag changes; without
     * the notification the on-screen check state would stay stale.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(BR.checked);
    }
}
