package com.fz.module.learn.learnPlan.home;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface LearnPlanHomeContract {

    interface View extends IBaseView<Object> {

        void showLoading();

        void hideLoading();

        void showError();

        void showData(LearnPlanHomeData data);

        void selectAllPlanTab();
    }

    interface Presenter extends IBasePresenter {

        void loadData();

        LearnPlanHomeData getHomeData();
    }
}
