/*
 * Couples a course-paging view with a presenter that is also an IGradeEngineFactory. The view
 * appends pages of courses, shows a grade result, exposes its Android context and turns paging on
 * or off.
 */
package com.fz.module.secondstudy.homeRoll;

import android.content.Context;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.secondstudy.IGradeEngineFactory;
import com.fz.module.secondstudy.home.SecondStudyCourse;

import java.util.List;

public interface SecondStudyRollContract {
    /**
     * Adds no methods of its own; everything comes from IBasePresenter and IGradeEngineFactory.
     */
    interface Presenter extends IBasePresenter, IGradeEngineFactory {

    }

    interface View extends IBaseView<Presenter> {

        /**
         * Appends to the courses already shown instead of replacing them.
         */
        void appendCourses(List<SecondStudyCourse> courseList);

        void showGradeResult(GradeResult result);

        Context getContext();

        /**
         * Lets the user page to other courses or not (not while dubbing).
         */
        void setSlideEnabled(boolean enabled);
    }
}
