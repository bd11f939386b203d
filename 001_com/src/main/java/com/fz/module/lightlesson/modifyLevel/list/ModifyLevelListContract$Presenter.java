package com.fz.module.lightlesson.modifyLevel.list;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;

/**
 * List presenter whose items are the units of one level.
 */
public interface ModifyLevelListContract$Presenter extends ListDataContract.Presenter<LevelLessonEntity.UnitEntity> {

}
