/*
 * Shows the full list of learn plans as a recycler list built from the presenter's data, with one
 * holder class for each kind of row. The adapter reads each row's class to pick a view type: a
 * custom LearnPlan, a LearnPlanWrapper row holding up to two plans, a LearnPlanTitle header, or a
 * standalone LearnPlan. Taps on plans inside wrapper rows either open the plan detail through the
 * Router or ask the presenter to join the plan. The presenter then reports a finished join back
 * through onJoinSuccess.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class AllPlanFragment extends ListDataFragment<AllPlanContract.Presenter, Object> implements AllPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7093,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.initView();
        // The list has no toolbar. The swipe-refresh layout gets a white background, and the
        // module's c1 color is used for its refresh indicator.
        hideToolbar();
        recyclerView.getXSwipeRefreshLayout().setBackgroundColor(Color.WHITE);
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    /**
     * Holders are created per view type by the adapter from createAdapter, so no single holder is
     * supplied here.
     */
    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // If a patch handles this call, the adapter it returns is used instead of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7094,new Class[0],CommonRecyclerAdapter.class);
        if(result.isSupported){
            return (CommonRecyclerAdapter) result.result;
        }
        // The rows come from presenter.getData(), which buildPlanList fills with LearnPlan,
        // LearnPlanTitle and LearnPlanWrapper rows.
        return new CommonRecyclerAdapter<Object>(presenter.getData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,7096,new Class[]{Integer.TYPE},Integer.TYPE);
                if(result.isSupported){
                    return ((Integer) result.result).intValue();
                }
                // A LearnPlan marked isCustom is type 1, any other LearnPlan is type 4, a
                // LearnPlanWrapper is type 2 and a LearnPlanTitle is type 3; anything else falls
                // back to the base adapter's type. For example, a category with a single plan adds
                // that plan directly and gets type 4, while two or more plans arrive as wrapper
                // rows of type 2.
                Object object = getItem(position);
                if (object instanceof LearnPlan) {
                    if (((LearnPlan) object).isCustom) {
                        return 1;
                    } else {
                        return 4;
                    }
                }
                if (object instanceof LearnPlanWrapper) {
                    return 2;
                }
                if (object instanceof LearnPlanTitle) {
                    return 3;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)},this,changeQuickRedirect,false,7097,new Class[]{Integer.TYPE},BaseViewHolder.class);
                if(result.isSupported){
                    return (BaseViewHolder) result.result;
                }
                // Each view type from getItemViewType maps to one holder class here. The casts
                // only adapt the generic holders to the adapter's Object item type.
                if (viewType == 1) {
                    return (BaseViewHolder<Object>) new LearnPlanCustomVH<LearnPlan>();
                } else if (viewType == 2) {
                    return (BaseViewHolder<Object>) new LearnPlanWrapperVH<LearnPlanWrapper>(new LearnPlanWrapperVH.LearnPlanWrapperListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPlanClick(LearnPlan learnPlan) {
                            if(PatchProxy.proxy(new Object[]{learnPlan},this,changeQuickRedirect,false,7098,new Class[]{LearnPlan.class},Void.TYPE).isSupported){
                                return;
                            }
                            // A plan with study_status 0 opens by plan_id with the flag false. Any
                            // other status opens by user_plan_id with the flag true.
                            if (learnPlan.study_status == 0) {
                                Router.getInstance().openLearnPlanDetail(learnPlan.title, learnPlan.plan_id, "", false);
                            } else {
                                Router.getInstance().openLearnPlanDetail(learnPlan.title, learnPlan.user_plan_id, "", true);
                            }
                        }
                    }, new LearnPlanVH.LearnPlanListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPlanAdd(LearnPlan learnPlan) {
                            if(PatchProxy.proxy(new Object[]{learnPlan},this,changeQuickRedirect,false,7099,new Class[]{LearnPlan.class},Void.TYPE).isSupported){
                                return;
                            }
                            // Joining goes through the presenter. On success it sets study_status
                            // to 1 on this plan and then calls onJoinSuccess.
                            presenter.joinPlan(learnPlan);
                        }

                        @Override
                        public void onPlanRemove(LearnPlan learnPlan) {

                        }
                    });
                } else if (viewType == 3) {
                    return (BaseViewHolder<Object>) new LearnPlanTitleVH<LearnPlanTitle>();
                } else if (viewType == 4) {
                    return (BaseViewHolder<Object>) new LearnPlanSingleVH<LearnPlan>();
                }
                return null;
            }
        };
    }

    /**
     * Plan taps reach this fragment through the listeners passed to LearnPlanWrapperVH, so the
     * list-level item click does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves a long press unconsumed.
        return false;
    }

    @Override
    public void onJoinSuccess(LearnPlan learnPlan) {
        if(PatchProxy.proxy(new Object[]{learnPlan},this,changeQuickRedirect,false,7095,new Class[]{LearnPlan.class},Void.TYPE).isSupported){
            return;
        }
        // After a join the user sees a short toast, and setHasMore(false) is called again, as
        // buildPlanList also does after each load.
        Toast.makeText(context, R.string.module_learn_join_success, Toast.LENGTH_SHORT).show();
        setHasMore(false);
    }

    /**
     * The presenter calls showProgress and hideProgress around joinPlan; this view shows no
     * progress indicator for them.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
