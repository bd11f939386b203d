package com.fz.module.lightlesson.workWallList;

import com.fz.lib.base.mvp.ListDataContract;

public interface LessonWallListContract$View extends ListDataContract.View<LessonWallListContract$Presenter> {
    /**
     * Redraws after a like count changes.
     */
    void refreshSupport();

    /**
     * Redraws after read flags change.
     */
    void refreshList();
}
