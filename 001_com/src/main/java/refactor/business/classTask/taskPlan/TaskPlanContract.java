/*
 * Declares a paged task plan list on the shared list contract. Its presenter can reload plans for
 * the given id filters.
 */
package refactor.business.classTask.taskPlan;

import refactor.common.base.FZListDataContract;

public interface TaskPlanContract {
    interface View extends FZListDataContract.View<Presenter>{

    }

    interface Presenter extends FZListDataContract.Presenter<TaskPlan>{
        /**
         * Loads plans filtered by category, grade and volume.
         */
        void loadPlans(String gsIds, String configIds, String gradeSemesterId);
    }
}
