/*
 * Shared presenter requests and view callbacks that list-video screens extend. Detail,
 * recommendations, delete and follow actions are started on the presenter, and their results come
 * back through these view methods.
 */
package com.fz.module.dub.listVideo;

import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import java.util.List;

public interface BaseListVideoContract {

    interface BaseListVideoPresenter {

        void loadShowDetail(String showID);

        void deleteWork(String showID);

        void recordView(String pic);

        void loadRecommendations(String showUid);

        void followShow(String showID);

        /**
         * Unlike followShow, this takes the author's uid and the wanted state, so one call can
         * follow or unfollow.
         */
        void setFollowState(String showID, String showUid, boolean follow);

    }

    interface BaseListVideoView {

        void showShowDetail(WorksFollowEntity detailEntity);

        void showRecommendations(List<MoreShowEntity> showEntities);

        /**
         * Follow and unfollow report success and error through separate callbacks.
         */
        void onFollowSuccess();

        void onUnfollowSuccess();

        void onFollowError();

        void onUnfollowError();

        void showMessage(String message);

        void onActionSuccess();
    }
}
