/*
 * MVP contract for the all-plans list. The presenter loads the items and joins a plan; the view
 * shows progress around the join and receives the joined plan.
 */
package com.fz.module.learn.learnPlan.allPlan;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.learnPlan.home.LearnPlan;

public interface AllPlanContract {

    interface View extends ListDataContract.View<Presenter> {

        void onJoinSuccess(LearnPlan learnPlan);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends ListDataContract.Presenter<Object> {

        void joinPlan(LearnPlan learnPlan);
    }
}
