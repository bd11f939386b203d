/*
 * Lists TaskPlan rows in a lazily fetching list fragment and opens a detail screen for a tapped
 * plan. Data comes through the presenter: fetchPlans forwards filter ids to mPresenter.loadPlans,
 * and rows are drawn by TaskPlanVH from createTaskPlanViewHolder. onCreateView turns off load-more
 * and swipe-to-refresh, so new rows arrive only through fetchPlans or the base class's own
 * loading. When the detail screen returns RESULT_OK for request code 1, the hosting activity
 * finishes.
 */
package refactor.business.classTask.taskPlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class TaskPlanFragment extends FZLazyFetchListDataFragment<TaskPlanContract.Presenter, TaskPlan> implements
        TaskPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View convertView, int position) {
        if (PatchProxy.proxy(new Object[]{convertView, new Integer(position)}, this, changeQuickRedirect, false, 28999, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getItem may yield null for the position; then nothing is opened.
        TaskPlan plan = this.mAdapter.getItem(position);
        if (plan != null) {
            Intent intent = AptIntent.create(FZIntentCreator.class).taskPlanDetailActivity(this.mActivity, plan.id);
            // Request code 1 links this launch to the check in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29002, new Class[0], BaseViewHolder.class);
        // Delegates to createTaskPlanViewHolder so each row gets a new TaskPlanVH.
        return result.isSupported ? (BaseViewHolder) result.result : createTaskPlanViewHolder();
    }

    public void fetchPlans(String gsIds, String configIds, String gradeSemesterId) {
        if (PatchProxy.proxy(new Object[]{gsIds, configIds, gradeSemesterId}, this, changeQuickRedirect, false, 28998, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three ids pass through unchanged; mPresenter must already be set when this is
        // called.
        this.mPresenter.loadPlans(gsIds, configIds, gradeSemesterId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29001, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base fragment handles the result first, before the check below.
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as a cancel (0), leaves the activity
        // open.
        if (requestCode == 1 && resultCode == -1) {
            this.mActivity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28997, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base call builds the view and mRefreshView, so both switches below must come after
        // it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        this.mRefreshView.setLoadMoreEnable(false);
        this.mRefreshView.getSwipeRefreshLayout().setEnabled(false);
        return v;
    }

    public FZBaseViewHolder<TaskPlan> createTaskPlanViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29000, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new TaskPlanVH();
    }
}
