package refactor.business.classTask.taskPlanDetail;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface TaskPlanDetailContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView{
        void showTaskPlanDetail(TaskPlanDetail taskPlanDetail);
    }

    /**
     * Keeps the selection state for the plan's videos: count, clearing, confirming and the limit.
     */
    interface Presenter extends FZIBasePresenter{
        List<FZICourseVideo> getDataList();

        void updateCheck();

        void updateSelectCount();

        void clearSelected();

        int getSelectedCount();

        void confirmSelect();

        /**
         * Tells whether the selection limit has been reached.
         */
        boolean isSelectMax();
    }

    /**
     * Separate callback for the hosting screen, which only needs the running selection count.
     */
    interface MainView{
        void onSelectedCountChanged(int selectedCount);
    }
}
