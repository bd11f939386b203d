package com.fz.module.lightlesson.introduce;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;

import java.util.List;

public interface LightLessonIntroduceContract {
    /**
     * Presenter for the introduce screen; exposes the course packages it holds.
     */
    interface Presenter extends IBasePresenter {
        List<LightCoursePackage> getCoursePackages();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        /**
         * Passes the check response together with login state, whether a study date is set and
         * whether the start date was checked, plus the package the check was for.
         */
        void showCheckResult(LessonCheckEntity resp, boolean isLogin, boolean studyDateSet,
                             boolean checkStartDate, LightCoursePackage lightCoursePackage);

        void showPrimaryInfo(String title, String password);

        void hideLoading();

        void showSecondaryInfo(String hour, String lesson);
    }
}
