/*
 * Plain bean holding only a title, used as one filter-list row.
 */
package refactor.business.classTask.taskPlan;

public class FZTaskPlanCategory {
    public String title;
}
