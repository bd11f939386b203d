/*
 * Shows the user's plans as one refreshable list whose items come from the presenter's data list
 * and are of mixed classes. The adapter maps each item's class to a view type number, and each
 * number to its own holder. This lets joined plans, progress rows, empty states and daily plans
 * share one list. Taps on the empty state's add-plan entry call the presenter's switchToPlanHome.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class MyPlanFragment extends ListDataFragment<MyPlanContract.Presenter,Object> implements MyPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The refresh layout is styled only after the base setup (which builds the list) has run.
        super.initView();
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        recyclerView.getXSwipeRefreshLayout().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showList(boolean isHasMore) {
        // Passes the has-more flag on to the list widget unchanged.
        recyclerView.showList(isHasMore);
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7196, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter<Object>) result.result;
        }
        // The adapter is built on presenter.getData(), so the presenter must already exist when
        // createAdapter runs.
        return new CommonRecyclerAdapter<Object>(presenter.getData()) {

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7197, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (typeResult.isSupported) {
                    return (Integer) typeResult.result;
                }
                // The checks run in this order, so an item that is an instance of more than one of
                // these classes gets the first match: JoinPlan 1, MyPlanProgress 3, MyPlanEmpty 2,
                // LearnPlan 4. Any other class gets the base adapter's type instead.
                Object object = getItem(position);
                if(object instanceof LearnPlanHomeData.JoinPlan){
                    return 1;
                }else if(object instanceof MyPlanProgress){
                    return 3;
                }else if(object instanceof MyPlanEmpty){
                    return 2;
                }else if(object instanceof LearnPlan){
                    return 4;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 7198, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder<Object>) holderResult.result;
                }
                // Each number here must match the one getItemViewType assigns. For example, a
                // MyPlanProgress item gets type 3 and is drawn by MyPlanProgressVH.
                switch (viewType){
                    case 1:
                        return new MyPlanWrapperVH<>();
                    case 2:
                        // Case 2 returns directly, so it never falls through into case 3.
                        return new MyPlanEmptyVH<>(new MyPlanEmptyVH.MyPlanEmptyListener() {
                            @Override
                            public void onAddNewPlan() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7199, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // presenter is read when the click happens, not when the holder is
                                // built.
                                MyPlanFragment.this.presenter.switchToPlanHome();
                            }
                        });
                    case 3:
                        return new MyPlanProgressVH<>();
                    case 4:
                        return new TodayPlanCourseWrapperVH<>();
                }
                // A view type other than 1 to 4 yields no holder.
                return null;
            }
        };
    }
}
