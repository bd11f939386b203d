package refactor.business.classTask.taskPlan;

import refactor.common.base.FZListDataContract;

public interface TaskPlanContract {
    interface View extends FZListDataContract.View<Presenter>{

    }

    interface Presenter extends FZListDataContract.Presenter<TaskPlan>{
        /**
         * Loads plans filtered by class section, keyword and course type.
         */
        void requestData(String classSectionID, String keyword, String courseType);
    }
}
