/*
 * Shows the presenter's plans in a two-column grid with pull-to-refresh and load-more turned off.
 * Tapping a plan opens a detail screen chosen from study_status and plan_type. Each card's select
 * and join callbacks go to the presenter's cancelPlan and joinPlan. When those succeed, the
 * presenter calls showDeleteSuccess or showJoinSuccess, which shows a toast and redraws the list
 * from the presenter's updated data.
 */
package refactor.business.learnPlan.home.morePlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.allPlan.LearnPlanVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MorePlanFragment extends FZListDataFragment<MorePlanContract.Presenter, LearnPlan> implements MorePlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34064, new Class[0], RecyclerView.LayoutManager.class);
        // Two columns, so each grid cell holds one plan card.
        return proxy.isSupported ? (RecyclerView.LayoutManager) proxy.result : new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // The whole list comes from the presenter up front, so there is nothing to page or
        // refresh.
        this.mRefreshView.setLoadMoreEnable(false);
        this.mRefreshView.setRefreshEnable(false);
        // -1 is the int form of opaque white.
        this.mRefreshView.getSwipeRefreshLayout().setBackgroundColor(-1);
        int padding = FZScreenUtils.dp2px(mActivity, 10);
        // 10dp of padding on the left, top and right, and none at the bottom, so the last row runs
        // to the edge.
        this.mRefreshView.getSwipeRefreshLayout().setPadding(padding, padding, padding, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34065, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LearnPlan plan = mAdapter.getItem(position);
        // A null item is ignored, so a tap with no item opens nothing.
        if (plan != null) {
            // study_status 0 opens the detail page by plan_id. Any other value opens it by
            // user_plan_id, which joinPlan makes happen by setting the status to 1.
            if (plan.study_status == 0) {
                mActivity.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanDetailActivity(mActivity, plan.title, plan.plan_id, ""));
            } else {
                // plan_type 3 goes to the toll detail screen, which takes only user_plan_id. Every
                // other type reuses the normal detail page with the extra true argument.
                if (plan.plan_type == 3) {
                    mActivity.startActivity(AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(mActivity, plan.user_plan_id));
                } else {
                    mActivity.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanDetailActivity(mActivity, plan.title, plan.user_plan_id, "", true));
                }
                try {
                    // Tracking runs only for plans whose study_status is not 0. Plan type 1 is
                    // tagged with one label and every other type with the other. Any exception is
                    // swallowed, so tracking never stops onItemClick.
                    FZSensorsTrack.trackEventWithPairs("learning_plan_detailpage", "learning_plandetail_entrance", "我的计划-今日计划更多", "learning_plandetail_state", Integer.valueOf(plan.status), "learning_plan_type", plan.plan_type == 1 ? "个性" : "官方", "learning_plan_name", plan.title);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public FZBaseViewHolder<LearnPlan> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34066, new Class[0], FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        }
        // The second argument is the presenter's deletable flag, so mPresenter must already be set
        // when the adapter creates holders.
        LearnPlanVH vh = new LearnPlanVH(true, mPresenter.isDeletable());
        vh.setListener(new LearnPlanVH.LearnPlanListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlanSelect(LearnPlan plan) {
                if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34070, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A card's select callback cancels the plan for this screen rather than selecting
                // it.
                mPresenter.cancelPlan(plan);
            }

            @Override
            public void onPlanJoin(LearnPlan plan) {
                if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34071, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.joinPlan(plan);
            }
        });
        return vh;
    }

    @Override // refactor.business.learnPlan.home.morePlan.MorePlanContract.View
    public void showJoinSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.plan_join_success);
        // Redraws from the presenter's list after the plan was marked joined, so its card and
        // click target change.
        showList(false);
    }

    @Override // refactor.business.learnPlan.home.morePlan.MorePlanContract.View
    public void showDeleteSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.plan_delete_success);
        // Redraws after the presenter removed the plan from its list, so the card disappears.
        showList(false);
    }
}
