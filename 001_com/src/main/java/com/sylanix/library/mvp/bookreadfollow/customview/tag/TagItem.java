package com.sylanix.library.mvp.bookreadfollow.customview.tag;

/**
 * A view shown as one tag of a TagGroup.
 */
public interface TagItem {

    void setTagText(String text);

    boolean isSelectable();

    boolean isDeletable();

    int getTagType();

    void setChecked(boolean checked);

    void refresh();
}
