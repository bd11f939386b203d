/*
 * An immutable holder for a single DanMu text, set in the constructor and read through getText.
 */
package com.fz.module.dub.showDetail.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class DanMu {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String text;

    public DanMu(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
