/*
 * Fixed set of six share and save options, each carrying two Android resource ids: a drawable id
 * in mImg and a string id in mTitle.
 */
package com.fz.module.secondstudy.show;

import com.fz.module.secondstudy.R;
import com.meituan.robust.ChangeQuickRedirect;

public enum SecondStudyShareItem {
    DOWNLOAD(R.drawable.icon_sharing_normal,R.string.module_secondstudy_save_video),
    WECHAT(R.drawable.wechat_sharing_normal,R.string.module_secondstudy_wechat),
    FRIENDS(R.drawable.moments_sharing_normal,R.string.module_secondstudy_wechat_circle),
    QQ(R.drawable.qq_sharing_normal,R.string.module_secondstudy_qq),
    QZONE(R.drawable.zone_sharing_normal,R.string.module_secondstudy_qzone),
    WEIBO(R.drawable.weibo_sharing_normal,R.string.module_secondstudy_weibo);
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Arguments arrive image first, then title, as each constant above passes them; both fields
     * are set only here.
     */
    SecondStudyShareItem(int imgRes,int title){
        mImg = imgRes;
        mTitle = title;
    }

    public int mImg;
    public int mTitle;
}
