/*
 * Defines the view and presenter for a searchable collection list with an edit mode. The view also
 * shows recommended items of type RE, and the presenter tracks selection by position and removes
 * the selected entries.
 */
package refactor.business.me.collection.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * 我的收藏列表; RE 为推荐条目类型, D 为收藏条目类型
 */
public interface FZCollectionContract {

    interface IView<RE, D> extends FZListDataContract.View<IPrepsenter<D>> {

        void showSearchEmpty(boolean isEmpty);

        void setEditMode(boolean isEdit);

        void showRecommend(List<RE> list);

        void refreshCollection();
    }

    interface IPrepsenter<D> extends FZListDataContract.Presenter<D> {

        void setKeyword(String keyword);

        int countSelected();

        void setItemSelected(boolean selected, int position);

        void removeSelected();

        void addAudioToPlan(FZFmCourse course);

        void addAlbumToPlan(FZBaseCourseVideo album);
    }
}
