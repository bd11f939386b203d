/*
 * Shows today's learning plans as a single-page list, with a header for completion progress and an
 * empty view that lists plans when nothing is due. The presenter drives the view: showComplete
 * fills the header, showPlans fills the empty view, and onLoadFinished hides the empty view once
 * data exists. Tapping an item tells the presenter, opens the plan detail screen and sends a
 * tracking event. headerVH is created in createAdapter and emptyVH in onCreateView, and the bind
 * methods use those fields.
 */
package refactor.business.learnPlan.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.learnPlan.activity.FZLearnPlanDetailActivity;
import refactor.business.learnPlan.contract.FZLearnPlanToDayContract;
import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanItemVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanToDayEmptyVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanToDayHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZLearnPlanToDayFragment
        extends FZListDataFragment<FZLearnPlanToDayContract.IPresenter, FZILearnPlanCourse>
        implements FZLearnPlanToDayContract.IView {

    FZLearnPlanToDayEmptyVH emptyVH;
    FZLearnPlanToDayHeaderVH headerVH;

    @Override
    public CommonRecyclerAdapter<FZILearnPlanCourse> createAdapter() {
        CommonRecyclerAdapter<FZILearnPlanCourse> adapter = super.createAdapter();

        // The header is kept in headerVH so that showComplete can bind completion data into it
        // later.
        adapter.addHeader(headerVH = new FZLearnPlanToDayHeaderVH());

        return adapter;
    }

    public FZBaseViewHolder<FZILearnPlanCourse> createItemViewHolder() {
        return new FZLearnPlanItemVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        // getItem can return null, so the click is ignored in that case.
        FZILearnPlanCourse course = adapter.getItem(position);
        if (course != null) {
            mPresenter.onCourseClick(course);
            // 跳转到计划详情里面
            mActivity.startActivity(FZLearnPlanDetailActivity.newIntent(mActivity, "" + ((FZLearnPlan)course).user_plan_id, ((FZLearnPlan)course).title));
            // 神策埋点
            try {
                // The casts and the tracking call sit inside the try, so a failure in tracking
                // never breaks the click. The type label depends on plan_type: 1 gives the first
                // label and any other value gives the second.
                int status = ((FZLearnPlan) course).status;
                FZSensorsTrack.trackEventWithPairs("learning_plan_detailpage", "learning_plandetail_entrance", "我的计划-今日计划",
                        "learning_plandetail_state", ((FZLearnPlan) course).status,
                        "learning_plan_type", ((FZLearnPlan) course).plan_type == 1 ? "个性" : "官方",
                        "learning_plan_name", ((FZLearnPlan) course).title);
            } catch (Exception e) {

            }

        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createItemViewHolder();
    }

    @Override
    public void onLoadFinished(boolean haveNextPage) {
        // The empty view is only hidden here and never shown again, so it stays hidden after a
        // later load returns nothing.
        if (mPresenter.getDataList().size() > 0) {
            emptyVH.hideContainer();
        }
        // Always passes false, whatever haveNextPage is, which matches load-more being turned off
        // in onCreateView.
        super.onLoadFinished(false);
    }

    @Override
    public void showPlans(List<FZLearnPlan> plans) {
        // Plans are bound as one block at position 0.
        emptyVH.bindPlans(plans, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Load-more is turned off, so the list is a single page.
        listView.setLoadMoreEnable(false);
        // 创建空视图
        emptyVH = new FZLearnPlanToDayEmptyVH();
        // Casts the root view to a ViewGroup, so the root layout from the superclass must be one.
        emptyVH.inflateInto((ViewGroup) view);
        // A retry on the list's own empty/error view reloads through the presenter.
        listView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });

        return view;
    }

    @Override
    public void showComplete(FZILearnPlanComplete complete) {
        headerVH.bindPlan(complete, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter may still be null if the hint arrives before setup. The flag is cleared
        // before refresh, so one pending request gives one refresh.
        if (isVisibleToUser && mPresenter != null && mPresenter.isNeedRefresh()) {
            mPresenter.setNeedRefresh(false);
            mPresenter.refresh();
        }
    }
}
