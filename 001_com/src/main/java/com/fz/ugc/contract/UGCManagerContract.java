/*
 * Declares both sides of the creation center. The View receives stats, rank and notice lists, list
 * paging state and progress. The Presenter loads, pages, caches and deletes that data. List calls
 * such as getVideos, hasMore, loadMore and refreshList take a VideoManagerFragment.ListTag, so one
 * presenter serves several lists.
 */
package com.fz.ugc.contract;

import com.fz.ugc.manager.VideoManagerFragment;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.model.bean.UGCSmallVideoBean;
import com.fz.ugc.model.bean.UGCVideoBean;

import java.util.List;

/**
 * Creation center: the user's stats, ranks, notices and activities, and the dubbing / small video
 * lists per review state (ListTag).
 */
public interface UGCManagerContract {

    interface View {

        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        /**
         * The three counts are plain ints in the order uploads, hot, coin, so swapped arguments
         * still compile.
         */
        void showStats(int uploads, int hot, int coin);

        /**
         * A page of the list with this listType has arrived.
         */
        void setItemSelected(int listType, boolean hasMore);

        void showRanks(List<UGCCreationRankBean> ranks);

        void showNotices(List<UGCNoticeListBean> notices);

        void setListLoading(boolean loading);

        void showLoadComplete();

        void showEmptyView();

        void showCreationItem(String path, String srt, String nature, int length);
    }

    interface Presenter {

        boolean canRefresh(VideoManagerFragment.ListTag tag);

        void clearCache();

        void refreshList(VideoManagerFragment.ListTag tag);

        List<UGCActivityBean> getActivities();

        void requestList(VideoManagerFragment.ListTag tag);

        List<UGCVideoBean> getVideos(VideoManagerFragment.ListTag tag);

        boolean hasMore(VideoManagerFragment.ListTag tag);

        void loadMore(VideoManagerFragment.ListTag tag);

        void reloadList(VideoManagerFragment.ListTag tag);

        List<UGCSmallVideoBean> getSmallVideos(VideoManagerFragment.ListTag tag);

        void loadAll();

        void loadActivities();

        void loadCreations();

        void loadRankList();

        void deleteVideo(String uuid);

        void deleteNotice(String uuid);

        /**
         * updateVideoInfo takes a path that saveVideoInfo does not; both pass the nature as a
         * String and the length as an int.
         */
        void updateVideoInfo(String cover, String path, String title, String nature, int length);

        void saveVideoInfo(String cover, String title, String nature, int length);
    }
}
