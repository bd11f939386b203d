/*
 * Mutable holder for share settings: public type, style and cover-flag fields, plus a private
 * title reached through a getter and setter.
 */
package com.fz.module.dub.originalVideo.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class FZVideoMiniShareEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public int style;
    //是否显示封面
    public boolean showCover;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    private String shareTitle;
}
