package com.fz.module.learn.learnPlan.myPlan;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;

public interface MyPlanContract {

    interface View extends ListDataContract.View<Presenter> {

        void showList(boolean isHasMore);
    }

    interface Presenter extends ListDataContract.Presenter<Object> {

        /** Adding a plan: the plan home switches to the tab of all plans. */
        void switchToPlanHome();

        LearnPlanHomeData getPlanData();
    }
}
