/*
 * Declares a course introduction screen. The view shows loading, error, or a MainCourseDetail with
 * a trial flag. It can also show that detail with group-booking entries, group-buy details and a
 * group id, and it can open the full detail or a URL. The presenter returns the packages, group
 * bookings, group-booking detail and course detail.
 */
package com.fz.module.maincourse.introduce;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;

import java.util.List;

public interface MainCourseIntroduceContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void showCourseDetail(MainCourseDetail courseDetail, boolean isTryToSee);

        void showGroupCourse(MainCourseDetail courseDetail, boolean isTryToSee, List<GroupBookingEntity> list, GroupBookingDetailEntity groupBuyInfo, String groupId);

        void openCourseDetail(MainCourseDetail courseDetail);

        void openCompatUrl(String url);
    }

    interface Presenter extends IBasePresenter {

        List<MainCoursePackage> getPackages();

        List<GroupBookingEntity> getGroupBookings();

        GroupBookingDetailEntity getGroupBookingDetail();

        MainCourseDetail getCourseDetail();
    }
}
