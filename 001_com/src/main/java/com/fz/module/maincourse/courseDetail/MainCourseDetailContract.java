package com.fz.module.maincourse.courseDetail;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.ui.refreshview.IListView;

/**
 * Marked deprecated; the view also implements IListView for list refresh.
 */
@Deprecated
public interface MainCourseDetailContract {

    interface View extends IBaseView<Presenter>, IListView {

        void showCourseDetail(MainCourseDetail mainCourse);
    }


    interface Presenter extends IBasePresenter {

    }
}
