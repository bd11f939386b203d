/*
 * Adapter view of a plan card. It has a type and hidden flag, media fields (video, covers, title,
 * tag, state), normal titles, max and progress, and its backing PlanIndexEntity.
 */
package refactor.business.plan.impl;

import refactor.business.plan.data.PlanIndexEntity;

/**
 * 通用计划卡片，接口适配
 */
public interface HomeTabCommonPlan {
    String getType();;
    boolean isHide();
    String getVideoUrl();
    String getMediaCover();
    String getMediaTitle();
    String getMediaTag();
    String getMediaCoverSmall();
    String getMediaState();

    String getNormalTitle();
    String getNormalSubTitle1();
    String getNormalSubTitle2();
    int getMax();
    int getProgress();

    PlanIndexEntity getPlanIndexEntity();
}
