/*
 * Extends the shared list contract over MoreMainCourse items with keyword search. The presenter
 * can also hold a keyword and a SearchFragment result callback.
 */
package com.fz.module.maincourse.searchMainCourse;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.service.SearchFragment;

public interface SearchMainCourseContract {

    interface Presenter extends ListDataContract.Presenter<MoreMainCourse> {

        void search(String keyword);

        void setKeyword(String keyword);

        /**
         * The callback type comes from SearchFragment, so results can go to that fragment's
         * callback instead of this contract's view.
         */
        void setResultCallback(SearchFragment.ResultCallback resultCallback);
    }

    interface View extends ListDataContract.View<Presenter> {

    }
}
