/*
 * A titled course list with finished and total counts; showProgress tells callers whether those
 * counts should be displayed.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

public interface FZILearnPlanCourse {
    List<FZLearnPlan.LearnPlanCourse> getCourses();

    int getFinishedCourses();

    String getTitle();

    int getTotalCourses();

    boolean showProgress();
}
