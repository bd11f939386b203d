/*
 * Event carrying a single boolean that is fixed at construction and read back through isNewWord.
 */
package com.fz.module.wordbook.common.event;

import com.meituan.robust.ChangeQuickRedirect;

public class NewWordQuestionEvent {

    private final boolean isNewWord;

    public NewWordQuestionEvent(boolean isNewWord) {
        this.isNewWord = isNewWord;
    }

    public boolean isNewWord() {
        return isNewWord;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
