/*
 * MVP contract for the learn-plan home. This presenter does not extend the base presenter, so the
 * view is typed with Object; it loads LearnPlanHomeData and has its own unsubscribe.
 */
package com.fz.module.learn.learnPlan.home;

import com.fz.lib.base.mvp.IBaseView;

public interface LearnPlanHomeContract {

    interface View extends IBaseView<Object> {

        void showLoading();

        void hideLoading();

        void showError();

        void showData(LearnPlanHomeData data);

        void selectAllPlanTab();
    }

    interface Presenter {

        void loadData();

        LearnPlanHomeData getHomeData();

        void unsubscribe();
    }
}
