/*
 * Holds one plan group so a title row can show it.
 */
package refactor.business.learnPlan.home.allPlan;

public class LearnPlanTitle {

  public LearnPlanWrapper wrapper;

  public LearnPlanTitle(LearnPlanWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
