/*
 * Self-rating for a new word. NO_CLICK marks an unrated word, the only status showCurrentWord
 * displays.
 */
package com.fz.module.wordbook.learn;

import com.meituan.robust.ChangeQuickRedirect;

public enum NewWordStatus {
    /**
     * 没点击
     */
    NO_CLICK,
    /**
     * 不认识
     */
    UN_KNOW,
    /**
     * 模糊
     */
    VAGUE,
    /**
     * 认识
     */
    FAMILIAR;

    public static ChangeQuickRedirect changeQuickRedirect;

}
