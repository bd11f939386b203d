package com.fz.module.lightlesson.levelUnit;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Adds to the list contract the course and level that the units belong to.
 */
public interface LevelUnitContract$Presenter extends ListDataContract.Presenter<LevelUnit> {
    String getCourseId();

    String getLevelId();
}
