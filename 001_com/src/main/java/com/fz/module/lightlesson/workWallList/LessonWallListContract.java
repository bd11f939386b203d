/*
 * List contract of work wall works: the presenter also sets a work's support state, marks a
 * comment read and gives the course id, and the view refreshes support or the list.
 */
package com.fz.module.lightlesson.workWallList;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;

public interface LessonWallListContract {

    interface Presenter extends ListDataContract.Presenter<LessonWorkWallEntity> {
        void support(String workId, final int isSupport);

        void markRead(String worksId, String commentId);

        String getCourseId();
    }

    interface View extends ListDataContract.View<Presenter> {
        void refreshSupport();

        void refreshList();
    }
}
