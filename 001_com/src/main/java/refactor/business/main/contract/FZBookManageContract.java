package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * 课本管理: the user's textbooks, the one being learned first; books can be removed or set as learning.
 */
public interface FZBookManageContract {

    interface View extends FZListDataContract.View<Presenter> {

        void setTitleText(String text);

        String getLearningTag();

        String getInvalidTag();

        /**
         * Leaves edit mode after the list changed.
         */
        void resetEditState();
    }

    interface Presenter extends FZIBasePresenter {

        List<FZICourseVideo> getAlbums();

        void refresh();

        void loadMore();

        void setSelectable(boolean can);

        void startLearning();

        boolean isCanSelect();

        boolean isLearningSelected();

        void onAlbumAdded(FZCourseAlbum album);

        void remove();
    }
}
