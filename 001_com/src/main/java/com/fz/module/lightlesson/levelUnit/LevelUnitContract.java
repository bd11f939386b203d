/*
 * List contract for LevelUnit rows; the presenter also gives the course id, level id and level
 * name, and the view shows the level cover.
 */
package com.fz.module.lightlesson.levelUnit;

import com.fz.lib.base.mvp.ListDataContract;

public interface LevelUnitContract {

    interface Presenter extends ListDataContract.Presenter<LevelUnit> {
        String getCourseId();

        String getLevelId();

        String getLevelName();
    }

    interface View extends ListDataContract.View<Presenter> {
        void showCover(String level);
    }
}
