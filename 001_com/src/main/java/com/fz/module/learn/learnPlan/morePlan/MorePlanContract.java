/*
 * MVP contract for a list of LearnPlan items that can be joined or removed. isRemoveMode reports
 * the presenter's mode, and each action has its own success callback.
 */
package com.fz.module.learn.learnPlan.morePlan;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.learnPlan.home.LearnPlan;

public interface MorePlanContract {

    interface View extends ListDataContract.View<Presenter> {

        void onJoinSuccess();

        void onRemoveSuccess();

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends ListDataContract.Presenter<LearnPlan> {

        void joinPlan(LearnPlan learnPlan);

        void removePlan(LearnPlan learnPlan);

        boolean isRemoveMode();
    }
}
