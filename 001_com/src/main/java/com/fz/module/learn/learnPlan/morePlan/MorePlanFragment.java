/*
 * Shows the given learning plans as a two-column grid under a title, with pull-to-refresh turned
 * off. newInstance stores the title in the arguments, and initView copies it into titleView. Each
 * cell is a LearnPlanVH whose remove and add callbacks go straight to the presenter's removePlan
 * and joinPlan. The presenter answers through onRemoveSuccess and onJoinSuccess, which show a
 * toast and keep the list marked as complete.
 */
package com.fz.module.learn.learnPlan.morePlan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.allPlan.LearnPlanVH;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MorePlanFragment extends ListDataFragment<MorePlanContract.Presenter, LearnPlan>
        implements MorePlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // The whole list is handed in up front, so there is nothing to refresh.
        recyclerView.setRefreshEnable(false);
        recyclerView.getXSwipeRefreshLayout().setBackgroundColor(Color.WHITE);
        // Ten dp becomes pixels for the screen density, for example 30 px at 3x; left, top and
        // right get this padding while the bottom gets none.
        int padding = FZUtils.dpToPx(context, 10);
        recyclerView.getXSwipeRefreshLayout().setPadding(padding, padding, padding, 0);
        Bundle arguments = getArguments();
        // Guards against a fragment built without newInstance; the title is then left as it is.
        if (arguments != null) {
            titleView.setText(arguments.getString("title"));
        }
    }

    public static MorePlanFragment newInstance(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 7168, new Class[]{String.class}, MorePlanFragment.class);
        if (proxy.isSupported) {
            return (MorePlanFragment) proxy.result;
        }
        Bundle args = new Bundle();
        // This key must match the "title" key that initView reads back.
        args.putString("title", title);
        MorePlanFragment fragment = new MorePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewHolder<LearnPlan> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7171, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // Reads the presenter's mode when the holder is made, so the presenter must already be
        // attached or this throws.
        LearnPlanVH<LearnPlan> learnPlanVH = new LearnPlanVH<>(true, presenter.isRemoveMode());
        // Both callbacks only forward the tapped plan; the network call and the list update happen
        // in the presenter.
        learnPlanVH.setListener(new LearnPlanVH.LearnPlanListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlanRemove(LearnPlan learnPlan) {
                if (PatchProxy.proxy(new Object[]{learnPlan}, this, changeQuickRedirect, false, 7174, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.removePlan(learnPlan);
            }

            @Override
            public void onPlanAdd(LearnPlan learnPlan) {
                if (PatchProxy.proxy(new Object[]{learnPlan}, this, changeQuickRedirect, false, 7175, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.joinPlan(learnPlan);
            }
        });
        return learnPlanVH;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7170, new Class[0], RecyclerView.LayoutManager.class);
        if (proxy.isSupported) {
            return (RecyclerView.LayoutManager) proxy.result;
        }
        // Lays the plans out two per row.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onRemoveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(context, R.string.module_learn_remove_success, Toast.LENGTH_SHORT).show();
        // Keeps the list marked as having no further pages after the change.
        setHasMore(false);
    }

    @Override
    public void onJoinSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(context, R.string.module_learn_join_success, Toast.LENGTH_SHORT).show();
        setHasMore(false);
    }

    /**
     * Item clicks do nothing here; actions arrive through the holder's listener instead.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * The presenter calls these around each request, but no progress indicator is shown.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
