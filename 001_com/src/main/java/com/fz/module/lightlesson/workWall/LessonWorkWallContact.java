/*
 * Declares the work wall screen's contract: the presenter holds the user's own work, changes a
 * work's like state and deletes a work, while the view shows volumes, the own work, loading, empty
 * or error states.
 */
package com.fz.module.lightlesson.workWall;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;

import java.util.List;

public interface LessonWorkWallContact {

    interface Presenter extends IBasePresenter {
        LessonMyWorkEntity getMyWork();

        void updateWork(String workId, int isLike);

        void deleteWork(String mId);
    }

    interface View extends IBaseView<Presenter> {
        void showEmpty();

        void showError();

        void showLoading(boolean show);

        void showVolumes(List<Volume> volumes, boolean switchFirst);

        /**
         * 显示我的作品
         */
        void showMyWork(LessonMyWorkEntity myWork);
    }
}
