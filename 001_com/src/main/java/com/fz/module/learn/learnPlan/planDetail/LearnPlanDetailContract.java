package com.fz.module.learn.learnPlan.planDetail;

import com.fz.lib.base.mvp.ListDataContract;

public interface LearnPlanDetailContract {
    interface View extends ListDataContract.View<Presenter> {

        /**
         * Moves the plan detail screen to the given day.
         */
        void selectDay(int day);

        void showUserDetail(LearnPlanUserDetail userDetail);
    }

    interface Presenter extends ListDataContract.Presenter<Object> {

        /**
         * Lets the view ask whether the plan is over before offering day actions.
         */
        boolean isPlanEnded();
    }
}
