/*
 * Pairs the original-video view and presenter. IBaseView types View to this Presenter, and two
 * nested interfaces let the view hand out a dialog-dismiss hook and the presenter a
 * knowledge-point delegate. Loading, collecting, purchase checks and tracking go through the
 * presenter, while the View offers show, hide and set methods for placeholder, progress, content
 * and collection state.
 */
package com.fz.module.dub.originalVideo.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.vh.VideoVH;

import java.util.List;

/**
 * Contract of the original-video screens: one fragment (BaseOriginalVideoFragment and its
 * subclasses) and one presenter (BaseOriginalVideoPresenter and its subclasses).
 */
public interface BaseOriginalVideoContract {

    interface View extends IBaseView<Presenter> {
        void onNotifyMessagesReceived(List<NotifyMessageBean> messages);

        String getAlbumTitle();

        /**
         * The album was given to the user (free give / SVIP card).
         */
        void onReceiveSuccess();

        void openDependencePage();

        boolean isNetworkConnected();

        void setScrollPosition(int position);

        void showPlaceHolderLoading();

        void showPlaceHolderEmpty();

        void showContent();

        void showErrorMessage(String message);

        void setCollected(boolean collected);

        void showProgress();

        void hideContent();

        void hideProgress();

        void onVideoDetailLoaded(boolean hasMore);

        void showVideoAt(int index);

        DialogDismissObserver getDismissObserver();

        void updateCollectFolder(boolean collected);

        void dismissCollectPopup();

        void onStartDubClick();
    }

    interface Presenter extends IBasePresenter {
        void onStart();

        void reportPlayProgressRate(float rate, int duration);

        String getCourseTitle();

        void reportAd(String reportType, String adId);

        void deleteAlbum();

        /**
         * These are two separate paywall checks, one per membership tier, so callers test each
         * tier on its own.
         */
        boolean isVipPaywalled();

        boolean isSvipPaywalled();

        List<CateBean> getCateList();

        void loadCategories();

        /**
         * openLimit is passed alongside the name; its allowed range is left to the implementation.
         */
        void addCategory(String name, int openLimit);

        void resetPage();

        void trackMaterialDubbing();

        void collectVideo(String collectionAlbum);

        /**
         * Removing needs the collection id as well as the album, while collectVideo takes only the
         * album.
         */
        void cancelCollection(String collectionAlbum, String collectionId);

        void trackDefinitionClick(String definitionName);

        void trackDubAvatarClick();

        void trackRankAvatarClick();

        void trackShare(String shareManner);

        void trackCollection();

        void trackPlayProgress(String id, int playProgress);

        void switchCourse(String id);

        void reloadDetail();

        boolean isNeedBuy();

        AlbumBindCourseEntity getAlbumBindCourse();

        String getAlbumName();

        String getAlbumId();

        int getGivePublishNum();

        boolean isFavorited();

        void trackGuessLikeClick();

        /**
         * Two lists come back from the presenter: typed VideoInfo entries here, and untyped view
         * items from getItems.
         */
        List<VideoVH.VideoInfo> getVideoInfos();

        List<Object> getItems();

        boolean canPlayFree();

        OriginalVideoDetail getVideoDetail();

        /**
         * JKDelegate declares no methods, so holders can only keep, pass or null-check it.
         */
        JKDelegate getJkDelegate();

        void trackDubStart(String source);

        void handleCourseAction(String content, int objectType);

        void trackBottomClick(String clickPosition);
    }

    /**
     * Knowledge-point (JK) support of a course; present only for is_jk courses.
     */
    interface JKDelegate {
    }

    /**
     * Told when a dialog opened from the screen (role choice, purchase, VIP) is dismissed.
     */
    interface DialogDismissObserver {
        /**
         * The view side calls this when a dialog it opened closes. It takes no arguments, so
         * implementations must hold any state they need themselves.
         */
        void onDialogDismiss();
    }
}
