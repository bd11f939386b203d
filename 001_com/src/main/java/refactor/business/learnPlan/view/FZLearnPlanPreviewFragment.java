/*
 * Previews a learning plan before the user joins it. A header with plan information sits above a
 * non-paging list of courses, and a fixed join button is pinned to the bottom of the screen.
 * createAdapter builds the header, and onCreateView adds the button and reserves space for it. The
 * presenter fills the header through showPlan and receives joinPlan calls from the button.
 */
package refactor.business.learnPlan.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learnPlan.contract.FZLearnPlanPreviewContract;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanItemVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanPreviewHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

/**
 * des:预览/试用页面
 */
public class FZLearnPlanPreviewFragment extends FZListDataFragment<FZLearnPlanPreviewContract.IPresenter, FZILearnPlanCourse> implements FZLearnPlanPreviewContract.IView{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header row built in createAdapter and filled by showPlan, so showPlan depends on
     * createAdapter having run first.
     */
    FZLearnPlanPreviewHeaderVH header;
    @Override
    public void setLoadMoreEnable(boolean isMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34854, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Paging stays off because false is always passed up, whatever the presenter reports.
        super.setLoadMoreEnable(false);
    }


    /**
     * Course rows in the preview do nothing when tapped.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public CommonRecyclerAdapter<FZILearnPlanCourse> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34853, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        final CommonRecyclerAdapter<FZILearnPlanCourse> adapter = super.createAdapter();
        header = new FZLearnPlanPreviewHeaderVH();
        adapter.addHeader(header);
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34852, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The cast requires the base fragment's root layout to be a RelativeLayout, and the
        // bottom-alignment rule below relies on that.
        final RelativeLayout root = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);

        TextView mAddPlanBtn = new TextView(mActivity);
        // The button is full width and 45 dp tall. The same 45 dp is used as bottom padding
        // further down, and the two values must stay equal.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FZScreenUtils.dp2px(mActivity, 45));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAddPlanBtn.setLayoutParams(layoutParams);
        mAddPlanBtn.setTextColor(FZResourceUtils.getColor(2131100200));
        mAddPlanBtn.setTextSize(18);
        mAddPlanBtn.setGravity(Gravity.CENTER);
        mAddPlanBtn.setText("加入计划");
        mAddPlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34858, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each tap calls the presenter, and nothing here disables the button afterwards.
                mPresenter.joinPlan();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mAddPlanBtn.setBackgroundResource(2131099714);
        // The button is added after super has built the list, so as the last child it is drawn
        // above the list.
        root.addView(mAddPlanBtn);
        mRefreshView.setLoadMoreEnable(false);
        // Bottom padding equal to the button height keeps the last rows from sitting underneath
        // the button.
        mRefreshView.getSwipeRefreshLayout().setPadding(0, 0, 0, FZScreenUtils.dp2px(mActivity, 45));
        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(FZResourceUtils.getColor(2131100200));

        return root;
    }

    @Override
    public void showPlan(FZLearnPlan plan) {
        if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34855, new Class[]{FZLearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds the plan into the header at position 0, and header is still null if this arrives
        // before createAdapter has run.
        header.bindPlan(plan, 0);
    }

    @Override
    public FZBaseViewHolder<FZILearnPlanCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34856, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZLearnPlanItemVH();
    }
}
