/*
 * MVP contract for a list of FM explanation courses: the presenter loads FmExplain items and the
 * view also supplies a title.
 */
package com.fz.module.learn.fmCourseList;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;

public interface FmCourseListContract {

    interface View extends ListDataContract.View<Presenter> {

        String getTitle();
    }

    interface Presenter extends ListDataContract.Presenter<FmExplainCourseVH.FmExplain> {
    }
}
