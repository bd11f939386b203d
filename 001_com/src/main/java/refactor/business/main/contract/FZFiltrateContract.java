package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZFiltrateItem;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 课程筛选: the level and the home modules the user keeps, edited and saved.
 */
public interface FZFiltrateContract {

    interface View extends FZIBaseView<Presenter> {

        void showFiltrateItems(List<FZFiltrateItem> items);

        void showLoadingView();

        void showErrorView();

        void refreshItemStates();

        /**
         * A module was added at modulePosition of the row at index.
         */
        void updateItem(int index, int modulePosition);

        /**
         * Every row enters edit mode.
         */
        void checkAllItems();

        void onLoadFinished();

        void onLoadFailed();
    }

    interface Presenter extends FZIBasePresenter {

        FZFiltrateItem getItem(int position);

        void changeLevel(int level);

        void addModule(int type, FZFiltrateModule.Module module);

        void backToMain();
    }

    interface MainView {

        void enterEditMode();
    }
}
