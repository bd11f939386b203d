package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the student side of the class screen: a class list plus a paged task list.
 */
public interface FZClassStudentClientContract {
    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showClassList(List<FZClassBean> classBeanList);

        void showRefreshState(boolean isRefresh);

        void showEmpty();

        void showTaskList(List<FZTask> list);

        void showLoadMoreState(boolean isLoad);

        void showNoMore();
    }

    interface IPresenter extends FZIBasePresenter {
        void getClassList();

        /**
         * The mode argument selects the kind of load, such as a refresh or a next page, matched by
         * the refresh and load-more view states.
         */
        void getTaskList(int mode);

        /**
         * Returns the tasks collected so far, with no request made.
         */
        List<FZTask> getTaskList();

        void clearTaskList();

        /**
         * Resets the paging start so the next load begins from the first page.
         */
        void initStartIndex();

    }
}
