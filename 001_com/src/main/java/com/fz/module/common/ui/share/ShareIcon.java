/*
 * Fixed set of fifteen share targets and actions, each pairing a drawable with a title string.
 * Through IShareIcon, either share dialog can display any of these constants.
 */
package com.fz.module.common.ui.share;

import com.fz.module.common.R;

public enum ShareIcon implements IShareIcon {
    /**
     * Declaration order fixes ordinal() and values() order, but the dialogs show icons in the
     * order callers add them.
     */
    WECHAT(R.drawable.module_common_ic_share_wechat, R.string.module_common_share_wechat),
    CIRCLE(R.drawable.module_common_ic_share_circle, R.string.module_common_share_circle),
    MINIPROGRAM(R.drawable.module_common_ic_share_mini_program, R.string.module_common_share_mini_program),
    QQ(R.drawable.module_common_ic_share_qq, R.string.module_common_share_qq),
    QZONE(R.drawable.module_common_ic_share_qzone, R.string.module_common_share_qzone),
    WEIBO(R.drawable.module_common_ic_share_weibo, R.string.module_common_share_weibo),
    DING(R.drawable.module_common_ic_share_ding, R.string.module_common_share_dingding),
    DOUYIN(R.drawable.module_common_ic_share_douyin, R.string.module_common_share_douyin),
    GROUP(R.drawable.module_common_ic_share_group, R.string.module_common_share_group),
    FOLLOW(R.drawable.module_common_ic_share_follow, R.string.module_common_share_follow),
    RECOMMEND(R.drawable.module_common_ic_share_recommend, R.string.module_common_share_recommend),
    DOWNLOAD(R.drawable.module_common_ic_share_download, R.string.module_common_share_download),
    FANS(R.drawable.module_common_ic_share_fans, R.string.module_common_share_fans),
    POSTER(R.drawable.module_common_ic_share_poster, R.string.module_common_share_poster),
    COPY(R.drawable.module_common_ic_share_copy, R.string.module_common_share_copy);

    /**
     * Each constant sets both ids in the constructor from its two arguments.
     */
    int iconResId;
    int titleResId;

    ShareIcon(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Every constant returns the same value, 0.
     */
    public int getType(){
        return 0;
    }
}
