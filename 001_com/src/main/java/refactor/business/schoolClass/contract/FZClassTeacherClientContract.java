package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the teacher side of the class screen: banners, auth status, classes and a paged
 * task list.
 */
public interface FZClassTeacherClientContract {
    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showBanners(List<FZAdvertBean> adverts);

        void showAuthStatus(FZTeacherAuthStatus responseBean);

        void showRefreshState(boolean isRefresh);

        void showEmpty();

        void showTaskList(List<FZTask> list);

        void showLoadMoreState(boolean isLoad);

        void hideRefresh();

        void showNoMoreTasks();

        void showClassList(List<FZClassBean> classList);
    }

    interface IPresenter extends FZIBasePresenter {
        void getBannerData();

        void getTeacherAuthStatus();

        /**
         * Mode selects refresh or next page; showNoMoreTasks marks the end of paging.
         */
        void getTaskList(int mode);

        List<FZTask> getTaskList();

        /**
         * Empties the held task list; initStartIndex resets the paging offset separately, so both
         * are needed for a clean reload.
         */
        void resetTaskList();  //重置taskList为空

        void getClassList();

        void initStartIndex();
    }
}
