/*
 * One group of learning plans with its title, icon, description and module tag; LearnPlanTitleVH
 * reads title and plans.
 */
package refactor.business.learnPlan.home.allPlan;

import java.io.Serializable;
import java.util.List;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZBean;

public class LearnPlanWrapper implements FZBean, Serializable {
  public String title;
  public String icon;
  public String description;
  public String plan_module;
  public List<LearnPlan> plans;
  public List<LearnPlan> showPlanList;
}
