package com.fz.module.learn.tvCourseList;

import com.fz.lib.base.mvp.ListDataContract;

public interface TvCourseListContract {

    interface View extends ListDataContract.View<Presenter> {
        /**
         * The presenter reads the category id from the view when it loads the list.
         */
        String getCategoryId();
    }

    interface Presenter extends ListDataContract.Presenter {
    }
}
