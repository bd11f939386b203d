/*
 * Plain holder pairing an emoji's drawable resource id with its text code; EmojiAdapter reads the
 * id to set each item's image.
 */
package com.prilavex.peiyin.emoji;

import com.meituan.robust.ChangeQuickRedirect;

public class Emoji {
    public static ChangeQuickRedirect changeQuickRedirect;
    int resId;
    String code;

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public void setLabel(String label) {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
