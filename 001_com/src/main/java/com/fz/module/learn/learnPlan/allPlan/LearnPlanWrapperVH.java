/*
 * Row holder that lays two LearnPlanVH cards side by side inside one LinearLayout. initView
 * creates and adds the two child holders once. Each bindWrapper then rebinds them to the first two
 * entries of showPlanList. It also routes status-button callbacks to the child listener and card
 * taps to the wrapper listener.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LearnPlanWrapperVH<D extends LearnPlanWrapper> extends BaseViewHolder {
    /**
     * Exactly two children, created in initView and reused for every wrapper this row shows.
     */
    private List<LearnPlanVH> childHolders = new ArrayList<>();
    private LearnPlanWrapperListener listener;
    private LearnPlanVH.LearnPlanListener childListener;

    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;

    public interface LearnPlanWrapperListener {
        void onPlanClick(LearnPlan learnPlan);
    }

    public LearnPlanWrapperVH(LearnPlanWrapperListener listener, LearnPlanVH.LearnPlanListener childListener) {
        this.listener = listener;
        this.childListener = childListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_wrapper;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);

        for (int i = 0; i < 2; i++) {
            LearnPlanVH child = new LearnPlanVH();
            // Inflating against mLayoutRoot without attaching gives the child
            // LinearLayout.LayoutParams, which the cast below relies on; weight 1 then makes both
            // cards share the row width equally.
            child.attach(LayoutInflater.from(context).inflate(child.getLayoutId(), mLayoutRoot, false));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getItemView().getLayoutParams();
            params.weight = 1;
            mLayoutRoot.addView(child.getItemView(), params);
            childHolders.add(child);
        }
    }

    @Override
    public void bindData(Object object, int position) {
        bindWrapper((D)object, position);
    }

    public void bindWrapper(D wrapper, int position) {
        itemView.setVisibility(View.VISIBLE);
        for (LearnPlanVH holder : childHolders) {
            // indexOf gives the loop position, 0 or 1, because the two holders are distinct
            // objects; index 0 gets the even-position padding and index 1 the odd one.
            int index = childHolders.indexOf(holder);
            // showPlanList needs at least two entries; a null entry hides that card through
            // bindPlan.
            final LearnPlan plan = wrapper.showPlanList.get(index);

            holder.setListener(new LearnPlanVH.LearnPlanListener() {
                @Override
                public void onPlanAdd(LearnPlan learnPlan) {
                    childListener.onPlanAdd(learnPlan);
                }

                @Override
                public void onPlanRemove(LearnPlan learnPlan) {
                    childListener.onPlanRemove(learnPlan);
                }
            });
            holder.bindPlan(plan, index);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlanClick(plan);
                }
            });
        }
    }
}
