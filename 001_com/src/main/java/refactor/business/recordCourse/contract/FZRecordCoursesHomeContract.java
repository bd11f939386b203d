/*
 * Pairs the course home view, which shows a list of categories with a checked index, with a
 * presenter whose loadData starts the load.
 */
package refactor.business.recordCourse.contract;

import java.util.List;

import refactor.business.recordCourse.model.bean.FZRecordCourseCate;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.UiView;

public interface FZRecordCoursesHomeContract {


    public interface HomeView extends BaseView<IPresenter>, UiView {
        void showCourseCates(List<FZRecordCourseCate> list, int checkIndex);
    }

    public interface IPresenter extends FZIBasePresenter {
        void loadData();
    }
}
