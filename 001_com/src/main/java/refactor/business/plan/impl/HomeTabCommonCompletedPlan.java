/*
 * Read-only view of a completed plan card: type, text fields, tags, max and progress, and its
 * PlanIndexEntity.
 */
package refactor.business.plan.impl;

import java.util.List;

import refactor.business.plan.data.PlanIndexEntity;

public interface HomeTabCommonCompletedPlan {
    String getType();
    String getTitle();
    String getCover();
    String getLabel();
    List<String> getTags();
    int getMax();
    int getProgress();
    PlanIndexEntity getPlanIndexEntity();
}
