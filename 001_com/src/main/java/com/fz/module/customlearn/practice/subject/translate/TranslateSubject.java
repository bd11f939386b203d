/*
 * Carries the text of one translation question, which is set once in the constructor and only read
 * afterwards.
 */
package com.fz.module.customlearn.practice.subject.translate;

import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.meituan.robust.ChangeQuickRedirect;

public class TranslateSubject extends BaseSubject {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String text;

    public TranslateSubject(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
