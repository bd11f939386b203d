package com.fz.module.dub.listVideo;

import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;

import java.util.List;

/**
 * Callbacks arrive on the main scheduler. Follow and unfollow results each have separate success
 * and error callbacks.
 */
public interface BaseListVideoContract$BaseListVideoView {

    void showShowDetail(WorksFollowEntity detailEntity);

    void showRecommendations(List<MoreShowEntity> showEntities);

    void onFollowSuccess();

    void onUnfollowSuccess();

    void onFollowError();

    void onUnfollowError();

    void showMessage(String message);

    /**
     * Called only after followShow succeeds.
     */
    void onActionSuccess();
}
