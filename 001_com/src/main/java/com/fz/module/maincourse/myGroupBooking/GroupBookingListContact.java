/*
 * showList takes no arguments, so the rows must come from elsewhere, such as the presenter's
 * getBookingList. The other view calls switch to loading, empty or error states.
 */
package com.fz.module.maincourse.myGroupBooking;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;

import java.util.List;

public interface GroupBookingListContact {

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void showList();
        void showEmpty();
        void showError();
    }

    interface Presenter extends IBasePresenter {
        List<MyGroupBookingEntity> getBookingList();
    }
}
