/*
 * List contract for a level's units: beyond the shared list calls, the view can only signal that
 * no more data follows.
 */
package com.fz.module.lightlesson.modifyLevel.list;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;

public interface ModifyLevelListContract {

    interface Presenter extends ListDataContract.Presenter<LevelLessonEntity.UnitEntity> {

    }

    interface View extends ListDataContract.View<Presenter> {
        void showNoMoreData();

    }
}
