/*
 * Single-method callback that receives an int key and a PlanIndexEntity.
 */
package refactor.business.plan.impl;

import refactor.business.plan.data.PlanIndexEntity;

public interface HomeTabPlanVhMenuClickListener {
    void onMenuClick(int key, PlanIndexEntity entity);
}
