package com.fz.module.maincourse.introduce;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;

import java.util.List;

/**
 * Contract for the course introduction, which has plain, discount and group-booking display
 * variants.
 */
public interface MainCourseIntroduceContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showCourseDetail(MainCourseDetail detail);

        /**
         * discountTemp tells the view whether to render the temporary discount state.
         */
        void showCourseDetailWithState(MainCourseDetail detail, boolean discountTemp);

        /**
         * Adds group-booking data to the detail; bookingId identifies the booking being viewed.
         */
        void showCourseDetailWithBooking(MainCourseDetail detail, boolean discountTemp, List<GroupBookingEntity> bookingEntityList, GroupBookingDetailEntity groupBookingDetailEntity, String bookingId);

        void showError(String msg);

        void hideLoading();
    }

    /**
     * Getters give the view access to data the presenter has loaded.
     */
    interface Presenter extends IBasePresenter {

        List<MainCoursePackage> getPackages();

        List<GroupBookingEntity> getGroupBookings();

        GroupBookingDetailEntity getGroupBookingDetail();

        MainCourseDetail getCourseDetail();
    }
}
