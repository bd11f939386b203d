/*
 * Pairs a view and a presenter for classes and a paged task list. The view has loading, refresh,
 * load-more and empty-task controls. The presenter loads classes and tasks, returns the current
 * tasks and resets the tasks and the paging separately.
 */
package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZClassStudentClientContract {
    interface IView extends FZIBaseView<IPresenter> {

        void showLoading();

        void finishRefresh();

        void showTasksEmpty();

        void hideTasksEmpty();

        void setTasksRefreshEnabled(boolean enabled);

        void showTasks(List<FZTask> tasks);

        void showClasses(List<FZClassBean> classes);

        void setLoadMoreVisible(boolean visible);
    }

    interface IPresenter extends FZIBasePresenter {

        void loadClasses();

        /**
         * Selects the class by an int, not by an id string.
         */
        void loadTasks(int whichClass);

        List<FZTask> getTasks();

        void resetTasks();

        void resetPaging();
    }
}
