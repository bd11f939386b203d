/*
 * Finished-versus-total course counts, shared by the daily completion bean and the plan detail
 * bean.
 */
package refactor.business.learnPlan.model.bean;

public interface FZILearnPlanComplete {
    int getFinishedCourses();

    int getTotalCourses();
}
