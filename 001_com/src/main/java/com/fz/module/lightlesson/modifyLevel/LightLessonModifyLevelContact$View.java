package com.fz.module.lightlesson.modifyLevel;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;

import java.util.List;

/**
 * View contract for the level switch screen: it either shows an empty state or lists the levels as
 * tabs.
 */
public interface LightLessonModifyLevelContact$View extends IBaseView<LightLessonModifyLevelContact$Presenter> {


    void showEmptyState();

    void showLevels(List<LearnLevelEntity> learnLevelEntities, List<LevelLessonEntity.UnitEntity> units, LevelLessonEntity lessonEntity);
}
