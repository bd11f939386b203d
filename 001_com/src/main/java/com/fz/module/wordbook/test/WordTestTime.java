package com.fz.module.wordbook.test;

import com.fz.module.common.data.IKeep;

/**
 * Row model for one selectable time limit: its title and the seconds allowed per question (0 means
 * no limit); only the selection changes after construction.
 */
public class WordTestTime implements IKeep {
    private final String title;
    private final int value;
    private boolean selected;

    public WordTestTime(String title, int value, boolean selected) {
        this.title = title;
        this.value = value;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
