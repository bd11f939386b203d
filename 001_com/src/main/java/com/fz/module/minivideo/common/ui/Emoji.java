/*
 * A plain holder for an emoji's index and text; setTag accepts a tag but stores nothing.
 */
package com.fz.module.minivideo.common.ui;

public class Emoji {

    private int index;
    private String text;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTag(String tag) {
    }
}
