package refactor.business.classTask.taskPlanDetail;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface TaskPlanDetailContract {
    interface View extends FZIBaseView<Presenter> {
        void showPlanDetail(TaskPlanDetail planDetail);

        void showLoading();

        void showEmpty();

        void showError();

        void showList(boolean haveTasks);
    }

    /**
     * Keeps the selection state for the plan's videos: count, restoring, saving, deleting and the
     * limit.
     */
    interface Presenter extends FZIBasePresenter {
        List<FZICourseVideo> getCourseVideos();

        void refreshSelectedCount();

        void restoreSelection();

        void deleteSelected();

        void saveSelectedTasks();

        /**
         * Tells whether the selection limit has been passed.
         */
        boolean isOverLimit();
    }

    /**
     * Separate callback for the hosting screen, which only needs the running selection count.
     */
    interface MainView {
        void showSelectedCount(int count);
    }
}
