/*
 * Read-only accessors for a learn plan's cover, description and list of joined users' avatars,
 * plus three counts: total, joined and completed.
 */
package com.fz.module.learn.learnPlan.planDetail;

import java.util.List;

public interface ILearnPlanDetail {
    String getCover();

    String getDescription();

    List<String> getJoinedAvatarList();

    int getTotalCount();

    int getJoinedCount();

    int getCompletedCount();
}
