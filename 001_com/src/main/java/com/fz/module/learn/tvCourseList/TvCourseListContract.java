/*
 * Binds the shared list-data contract to TV course items. The view also exposes a free-listen tag
 * string for labelling items.
 */
package com.fz.module.learn.tvCourseList;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH.TvCourse;

public interface TvCourseListContract {

    interface View extends ListDataContract.View<Presenter> {
        String getFreeListenTag();
    }

    interface Presenter extends ListDataContract.Presenter<TvCourse> {
    }
}
