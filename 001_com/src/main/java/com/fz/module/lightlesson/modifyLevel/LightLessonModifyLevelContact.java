/*
 * Declares the modify level screen's contract: the presenter adds no methods, and the view shows
 * the empty state or the levels.
 */
package com.fz.module.lightlesson.modifyLevel;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import java.util.List;

public interface LightLessonModifyLevelContact {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {


        void showEmptyState();

        /**
         * Learn levels, units and the lesson entity they came from arrive together in one call.
         */
        void showLevels(List<LearnLevelEntity> learnLevelEntities, List<LevelLessonEntity.UnitEntity> units, LevelLessonEntity lessonEntity);
    }
}
