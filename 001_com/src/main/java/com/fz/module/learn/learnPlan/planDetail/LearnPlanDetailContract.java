package com.fz.module.learn.learnPlan.planDetail;

import com.fz.lib.base.mvp.ListDataContract;

public interface LearnPlanDetailContract {
    interface View extends ListDataContract.View<Presenter> {

        void startRefresh();

        void stopRefresh();

        void stopLoadMore();

        void setRefreshEnabled(boolean enabled);

        void showList(boolean hasMore);

        void scrollToPosition(int position);

        /**
         * The joined plan is finished: its report can be opened.
         */
        void showReportEntry(LearnPlanUserDetail userDetail);
    }

    interface Presenter extends ListDataContract.Presenter<Object> {

        /**
         * True when the user has joined the plan; the joined plan's own detail is shown then.
         */
        boolean isUserDetail();
    }
}
