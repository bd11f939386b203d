/*
 * Contract of the album detail screen. The view gets one callback for each action outcome: collect
 * or uncollect, favorite, textbook added, settings result, album sign change and load errors. It
 * also receives the album itself, group-buy data and a banner. The presenter holds the album, its
 * videos and lesson units and the url values, and it runs the actions: add book, add to plan,
 * sign, feedback, free-count use and paging.
 */
package refactor.business.main.contract;

import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.AlbumBindCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * 专辑详情: an album with its course list, collect, plan, textbook and buy actions.
 */
public interface FZCourseAlbumContract {

    /**
     * The view also extends FZIListDataView, so the course list states come from that shared
     * interface.
     */
    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        /**
         * Tag text shown on the free courses.
         */
        String getPageTitle();

        void onActionFailed();

        void switchAlbumAdapter(boolean jkAlbum);

        void markTextbookAdded();

        void onLessonUnitsLoaded();

        void markNextEnabled();

        void onAddTextbookSuccess();

        void showLoadError(String error);

        void scrollToItem(int position);

        void finishAndOpenUrl(String url);

        void onCollected();

        void onUncollected();

        void onFavorited();

        void onUnfavorited();

        void bindAlbum(FZCourseAlbum album, int vipNum);

        void showGroupBooking(List<GroupBookingEntity> lists, GroupBookingDetailEntity detail, String source);

        void showBanner(FZAdvertBean entity);

        void onSettingResult(int result);

        void onSignAlbumChanged();

        void onBuyClick();
    }

    /**
     * The album, its id, title, videos, lesson units and bound course are all read through the
     * presenter, which keeps them as the screen's state.
     */
    interface Presenter extends FZIBasePresenter {

        String getErrorUrl();

        List<LessonUnitListEntity.ListEntity> getLessonUnits();

        int getType();

        void addBook();

        /**
         * Binds the album to the user, then reloads it.
         */
        void syncAndReload();

        /**
         * Spends one of the user's free gifts on this album, then reloads it.
         */
        void useFreeCount();

        void submitFeedback(String content, int objectType);

        void addToPlan(String planId);

        void refreshSelection();

        void toggleCollect();

        void signAlbum(String albumId);

        void loadMore();

        /**
         * Remembers the position of the course played last.
         */
        void markLastView(int position);

        AlbumBindCourse getBindCourse();

        void refreshLessonUnits();

        void loadAdvertByType(String type, int size);

        String getUrl();

        FZCourseAlbum getAlbum();

        String getAlbumTitle();

        List<FZICourseVideo> getVideos();

        String getAlbumId();
    }
}
