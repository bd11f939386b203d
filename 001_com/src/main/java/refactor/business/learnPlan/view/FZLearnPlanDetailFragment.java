/*
 * Shows the course list of one learning plan under a day-header row, together with a report tip
 * overlay that appears the first time a given plan's detail arrives. onCreateView builds the
 * hidden tip and opens the preference file, and createAdapter builds the header. The presenter
 * later pushes data through showDetail and showComplete, which depend on those earlier steps
 * having run. handleBackPress hides an open tip and reports whether it did.
 */
package refactor.business.learnPlan.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learnPlan.activity.FZLearnPlanDetailActivity;
import refactor.business.learnPlan.contract.FZLearnPlanDetailContract;
import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanDetailReportTipVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanItemVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanToDayHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * des:学习计划详情
 */
public class FZLearnPlanDetailFragment extends FZListDataFragment<FZLearnPlanDetailContract.IPresenter, FZILearnPlanCourse>
        implements FZLearnPlanDetailContract.IView{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header row created in createAdapter; showComplete binds the completion data into it.
     */
    FZLearnPlanToDayHeaderVH dayHeader;
    /**
     * Overlay created and hidden in onCreateView, shown once per plan id by showDetail, and hidden
     * again by handleBackPress.
     */
    FZLearnPlanDetailReportTipVH reportTip;
    /**
     * Private preference file that holds one boolean per plan id recording whether the tip has
     * already been shown.
     */
    SharedPreferences prefs;
    @Override
    public void showDetail(FZLearnPlanDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 34845, new Class[]{FZLearnPlanDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        ((FZLearnPlanDetailActivity)mActivity).setupReportButton(detail);

        // The host activity was cast to FZLearnPlanDetailActivity just before this, so the
        // fragment only works inside that activity. The key joins a prefix with the plan id, so id
        // 42 gives "ishow_42", and each plan shows its tip at most once until the preference file
        // is cleared.
        String key = "ishow_"+detail.id;
        if (!prefs.getBoolean(key, false)) {
            // commit writes synchronously, so the flag is stored before the tip is bound and
            // shown.
            prefs.edit().putBoolean(key, true).commit();
            // The tip is filled from the same detail before it is made visible.
            reportTip.bindDetail(detail, 0);
            reportTip.show();
        }

    }

    @Override
    public void setLoadMoreEnable(boolean isMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34849, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isMore is ignored, so this list is never paged.
        super.setLoadMoreEnable(false);
    }

    /**
     * Taps on course rows do nothing at the fragment level.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public CommonRecyclerAdapter<FZILearnPlanCourse> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34844, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        final CommonRecyclerAdapter<FZILearnPlanCourse> adapter = super.createAdapter();
        // Kept in a field because showComplete binds data into this header after loading.
        dayHeader = new FZLearnPlanToDayHeaderVH();
        adapter.addHeader(dayHeader);
        return adapter;
    }

    public boolean handleBackPress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34848, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false after hiding an open tip and true when there was nothing to close.
        // reportTip is only created in onCreateView, so this call is valid only after that.
        if (reportTip.isShowing()) {
            reportTip.hide();
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34843, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        reportTip = new FZLearnPlanDetailReportTipVH();
        // The tip attaches directly to the root view, which therefore has to be a ViewGroup, and
        // it stays hidden until showDetail decides to show it.
        reportTip.attachToGroup((ViewGroup) v);
        reportTip.hide();
        // The preferences are opened here so they are ready before the presenter delivers
        // showDetail.
        prefs = mActivity.getSharedPreferences("LearnPlanDetailShare", Context.MODE_PRIVATE);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 34847, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mRefreshView.setLoadMoreEnable(false);
    }

    @Override
    public FZBaseViewHolder<FZILearnPlanCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34850, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZLearnPlanItemVH();
    }

    @Override
    public void showComplete(FZILearnPlanComplete reportBean) {
        if (PatchProxy.proxy(new Object[]{reportBean}, this, changeQuickRedirect, false, 34846, new Class[]{FZILearnPlanComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        // dayHeader is null until createAdapter has run.
        this.dayHeader.bindPlan(reportBean, 0);
    }
}
