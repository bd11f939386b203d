/*
 * MVP contract for the lesson introduction screen. The Presenter loads the course and exposes what
 * it has loaded through getters: levels, packages, group bookings, level questions, test need,
 * booking detail and lesson check. The View renders loading, error, lesson info, group-booking and
 * promotion states, and handles closing, course navigation and opening URLs.
 */
package com.fz.module.lightlesson.introduce;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;

import java.util.List;

public interface LightLessonIntroduceContract {
    interface Presenter extends IBasePresenter {
        /**
         * Starts loading the course. It declares no return value, so results reach the View only
         * through its show methods.
         */
        void loadCourse();

        List<LearnLevelEntity> getChooseLevels();

        List<ChoosePackageVH.Package> getChoosePackages();

        List<GroupBookingEntity> getGroupBookings();

        List<LightCoursePackage> getCoursePackages();

        List<LessonCheckEntity.LevelQuestion> getLevelQuestions();

        boolean isNeedTest();

        String getContentType();

        GroupBookingDetailEntity getGroupBookingDetail();

        LessonCheckEntity getLessonCheck();

        String getLightCourseId();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        /**
         * The flags and the package passed here let the View choose how to present the lesson
         * without querying the Presenter again.
         */
        void showLessonInfo(LessonCheckEntity lessonCheckEntity, boolean needTryToSee, boolean isDownscreenCourse,
                            boolean isDownScreenSalable, LightCoursePackage lightCoursePackage);

        /**
         * groupId names the group booking the detail belongs to. The list holds all offered
         * bookings.
         */
        void showGroupBooking(LessonCheckEntity lessonCheckEntity, boolean needTryToSee,
                              List<GroupBookingEntity> groupBookingEntityList, GroupBookingDetailEntity detail, String groupId);

        void showPromotion(LessonCheckEntity.Promotion promotion);

        /**
         * The Presenter asks the View whether the user has renewed, so that state lives on the
         * View side.
         */
        boolean isRenewed();

        void close();

        void navigateToCourse(String courseId, String lessonId);

        void openUrl(String url);
    }
}
