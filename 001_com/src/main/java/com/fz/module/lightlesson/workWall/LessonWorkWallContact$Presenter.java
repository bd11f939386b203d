package com.fz.module.lightlesson.workWall;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;

public interface LessonWorkWallContact$Presenter extends IBasePresenter {
    LessonMyWorkEntity getMyWork();

    /**
     * isLike is an int flag, not a boolean.
     */
    void updateWork(String workId, int isLike);

    /**
     * Removes a work by its id.
     */
    void deleteWork(String mId);
}
