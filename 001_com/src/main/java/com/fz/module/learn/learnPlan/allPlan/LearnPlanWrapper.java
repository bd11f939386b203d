/*
 * Serializable plan group with heading fields; plans is the full list, and LearnPlanWrapperVH
 * draws its two cards from showPlanList.
 */
package com.fz.module.learn.learnPlan.allPlan;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.home.LearnPlan;

import java.io.Serializable;
import java.util.List;

public class LearnPlanWrapper implements IKeep, Serializable {
    public String title;
    public String icon;
    public String description;
    public String plan_module;
    public List<LearnPlan> plans;
    public List<LearnPlan> showPlanList;
}
