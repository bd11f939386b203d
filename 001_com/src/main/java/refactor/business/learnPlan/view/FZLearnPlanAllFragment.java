/*
 * Shows all of the user's learning plans as one list with no paging, and routes taps and delete
 * requests from each row. The base list fragment supplies the refresh view, adapter and presenter.
 * This class connects the empty-view retry and the tab-visibility refresh to the presenter's
 * refresh. The row holder built in createViewHolder calls back into onItemClick and onDelete
 * through the listener it receives. A presenter-owned needRefresh flag is read and cleared here,
 * so one request for fresh data causes one refresh when the tab becomes visible. Every method,
 * including those in the anonymous listeners, first passes through a PatchProxy guard and skips
 * its own body when that guard reports the call as handled.
 */
package refactor.business.learnPlan.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.learnPlan.activity.FZLearnPlanDetailActivity;
import refactor.business.learnPlan.activity.FZLearnPlanPreviewActivity;
import refactor.business.learnPlan.activity.FZLearnPlanStepActivity;
import refactor.business.learnPlan.contract.FZLearnPlanAllContract;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanAllItemVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * des:全部学习计划
 */
public class FZLearnPlanAllFragment extends FZListDataFragment<FZLearnPlanAllContract.IPresenter, FZLearnPlan>
        implements FZLearnPlanAllContract.IView, FZLearnPlanAllItemVH.LearnPlanAllItemListener {
    /**
     * Static patch hook read by the PatchProxy guard at the top of each method in this class and
     * in its anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 34835, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Load-more is switched off as soon as the view exists, and setLoadMoreEnable below keeps
        // it off when the base class later tries to change it.
        mRefreshView.setLoadMoreEnable(false);

        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(FZResourceUtils.getColor(2131100200));
        // Tapping retry on the empty view reloads the whole list through the presenter.
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34840, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to analytics on the patched path as well, so it is
                    // tracked whether or not the original body runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //重新获取tab切换的数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34832, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers visibility changes that arrive before a presenter has been set,
        // and a tab that is being hidden never refreshes.
        if (isVisibleToUser && mPresenter != null) {
            if (mPresenter.isNeedRefresh()) {
                // The flag is cleared before refreshing, so switching back to this tab later does
                // not repeat the request unless something sets the flag again.
                mPresenter.setNeedRefresh(false);
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean isRefreshEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefreshEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34833, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshView != null) {
            // pull-to-refresh is turned on while the flag is set
            mRefreshView.setRefreshEnable(isRefreshEnabled);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 34834, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item ends the tap without any navigation.
        final FZLearnPlan plan = mAdapter.getItem(position);
        if (plan != null) {
            // A plan with status 2 opens a start screen chosen by isOfficial, and a plan with any
            // other status opens the detail screen keyed by user_plan_id.
            if (plan.getStatus() == 2) {
                if (plan.isOfficial()) {
                    // Official plans go to the preview screen keyed by plan_id with an empty
                    // second argument, and other plans go to the step screen with the whole plan
                    // object.
                    mActivity.startActivity(FZLearnPlanPreviewActivity.newIntent(mActivity, plan.plan_id + "", "", plan.title));
                } else {
                    mActivity.startActivity(FZLearnPlanStepActivity.createIntent(mActivity, plan));
                }

            } else {
                // The id becomes a string by concatenation, so user_plan_id 57 is passed as "57".
                mActivity.startActivity(FZLearnPlanDetailActivity.newIntent(mActivity, plan.user_plan_id + "", plan.title));
                // The detail screen has already been started at this point, and any exception
                // raised while building or sending the event is swallowed so it cannot interrupt
                // navigation.
                try {
                    // A plan_type of 1 is labelled as personal, and any other value is labelled as
                    // official.
                    FZSensorsTrack.trackEventWithPairs("learning_plan_detailpage",
                            "learning_plandetail_entrance", "学习计划首页",
                            "learning_plandetail_state", plan.status,
                            "learning_plan_type", plan.plan_type == 1 ? "个性" : "官方",
                            "learning_plan_name", plan.title);
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public FZBaseViewHolder<FZLearnPlan> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34837, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // Each row holder gets this fragment as its listener, which is how row taps reach
        // onItemClick and delete taps reach onDelete.
        return new FZLearnPlanAllItemVH(this);
    }

    @Override
    public void setLoadMoreEnable(boolean isMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34836, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is ignored and false is always passed up, so paging stays off whatever the
        // presenter reports.
        super.setLoadMoreEnable(false);
    }

    @Override
    public void onDelete(final FZLearnPlan plan) {
        if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34838, new Class[]{FZLearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        // Deletion needs confirmation: the negative button only dismisses the dialog, and only the
        // positive button forwards the plan to the presenter.
        new AlertDialog.Builder(mActivity)
                .setMessage(2131823152)
                .setNegativeButton(2131820717, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 34842, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(2131823622, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 34841, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        dialog.dismiss();
                        // The listener captured the final plan parameter, so the plan deleted is
                        // the one whose row was tapped, even if the list changes while the dialog
                        // is open.
                        mPresenter.deletePlan(plan);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create().show();
    }
}
