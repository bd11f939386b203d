package refactor.business.recordCourse.contract;

import java.util.List;

import refactor.business.recordCourse.model.bean.FZTVCate;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * TV courses home: the categories as tabs, one of them selected.
 */
public interface FZTVsHomeContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showLoading();

        void hideLoading();

        void showError();

        /**
         * selectedIndex is the position of the category asked for, -1 when it is not in the list.
         */
        void showCategories(List<FZTVCate> list, int selectedIndex);
    }

    interface IPresenter extends FZIBasePresenter {
    }
}
