/*
 * Holds one translation string for a question subject; it is set once in the constructor and only
 * read back through the getter.
 */
package com.fz.module.wordbook.common.subject.translate;

import com.fz.module.wordbook.common.subject.BaseSubject;
import com.meituan.robust.ChangeQuickRedirect;

public class TranslateSubject extends BaseSubject {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String translate;

    public TranslateSubject(String translate) {
        this.translate = translate;
    }

    public String getTranslate() {
        return translate;
    }
}
