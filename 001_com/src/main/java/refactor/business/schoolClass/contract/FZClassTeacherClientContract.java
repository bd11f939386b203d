/*
 * Pairs a view and a presenter for a screen that shows adverts as banners, an auth status, classes
 * and a paged task list. The presenter loads each of these on its own call. loadTasks takes an int
 * type, getTasks returns the current list, and clearTasks and resetPaging start the list over.
 */
package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZClassTeacherClientContract {
    interface IView extends FZIBaseView<IPresenter> {

        void hideLoading();

        void showBanners(List<FZAdvertBean> banners);

        void setAuthStatus(FZTeacherAuthStatus authStatus);

        void showTasks(List<FZTask> tasks);

        void showTasksEmpty();

        void hideTasksEmpty();

        void showClasses(List<FZClassBean> classes);

        void updateClassesEmptyState();

        /**
         * The flag passed here tells the view whether refresh stays enabled after a load-more.
         */
        void onLoadMoreFinished(boolean enableRefresh);

        void setRefreshEnabled(boolean enabled);
    }

    interface IPresenter extends FZIBasePresenter {

        void loadAdverts();

        void loadTeacherAuth();

        void loadTasks(int type);

        List<FZTask> getTasks();

        void clearTasks();

        void loadClasses();

        void resetPaging();
    }
}
