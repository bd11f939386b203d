/*
 * Read-only holder of learning counts, duration and share settings, built from a
 * LearnCompleteEntity by fromEntity. LearnCompleteTopVH reads its counts for the header figures,
 * and its share and mini-program fields when the user shares. No setters exist, so values only
 * change by building a new object.
 */
package com.fz.module.customlearn.learncomplete;

import com.fz.module.customlearn.data.entity.LearnCompleteEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class LearnCompleteData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String shareDescription;
    private String miniId;
    private int days;
    private int purposePlanTotal;
    private int numLearningDay;
    private int numLearningTotal;
    private int useTime;
    private String miniPath;
    private String shareUrl;
    private String shareTitle;
    private String sharePic;

    /**
     * Arguments are stored as given with no checks, so null strings and zero or negative counts
     * pass straight through. fromEntity depends on this exact parameter order.
     */
    public LearnCompleteData(int numLearningDay, int useTime, int days, int purposePlanTotal, int numLearningTotal, String miniId, String miniPath, String shareTitle, String shareDescription, String shareUrl, String sharePic, ArrayList<String> nextCourseList) {
        this.numLearningDay = numLearningDay;
        this.useTime = useTime;
        this.days = days;
        this.purposePlanTotal = purposePlanTotal;
        this.numLearningTotal = numLearningTotal;
        this.miniId = miniId;
        this.miniPath = miniPath;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareUrl = shareUrl;
        this.sharePic = sharePic;
    }

    public int getDays() {
        return days;
    }

    public int getUseTime() {
        return useTime;
    }

    /**
     * Returns the duration shown in the header, never below 1. A useTime of 0 or -5 gives 1, while
     * 7 stays 7, so the minutes text cannot read zero or negative.
     */
    public int getMinUseTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3263, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return useTime <= 0 ? 1 : getUseTime();
    }


    /**
     * 小程序 ID
     */
    public String getMiniId() {
        return miniId;
    }

    /**
     * 小程序拉起链接
     */
    public String getMiniPath() {
        return miniPath;
    }

    /**
     * 分享的简介
     */
    public String getShareDescription() {
        return shareDescription;
    }

    /**
     * 分享的缩略图
     */
    public String getSharePic() {
        return sharePic;
    }

    /**
     * 分享标题
     */
    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * 分享连接
     */
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * 目标计划总数
     */
    public int getPurposePlanTotal() {
        return purposePlanTotal;
    }


    public int getNumLearningTotal() {
        return numLearningTotal;
    }

    public int getNumLearningDay() {
        return numLearningDay;
    }

    /**
     * Copies the entity's fields into the constructor by position, so a null entity throws
     * NullPointerException. The proxy call passes null as the receiver and true as the static flag
     * because this method is static.
     */
    public static LearnCompleteData fromEntity(LearnCompleteEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3264, new Class[]{LearnCompleteEntity.class}, LearnCompleteData.class);
        if (result.isSupported) {
            return (LearnCompleteData) result.result;
        }
        return new LearnCompleteData(entity.numLearningDay,
                entity.useTime, entity.days, entity.purpose_plan_total,
                entity.numLearningTotal, entity.mini_id, entity.mini_path,
                entity.share_title, entity.share_description, entity.share_url, entity.share_pic, entity.nextCourseList);
    }

}
