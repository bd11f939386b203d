package com.fz.module.wordbook.book.list;

import com.fz.module.common.ui.dialog.BottomOptionDialog;

/**
 * A textbook publisher offered in the "change publisher" dialog; chosen marks the one whose books
 * are listed first.
 */
public class Publisher implements BottomOptionDialog.IOption {
    private final String id;
    private final String name;
    private final boolean chosen;

    public Publisher(String id, String name, boolean chosen) {
        this.id = id;
        this.name = name;
        this.chosen = chosen;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }
}
