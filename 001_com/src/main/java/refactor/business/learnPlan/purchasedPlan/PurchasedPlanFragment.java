/*
 * Lazily fetched list screen for purchased plans, rendering each row with PurchasedPlanVH; item
 * clicks do nothing.
 */
package refactor.business.learnPlan.purchasedPlan;

import android.view.View;

import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 类的描述: 可学习的计划列表
 */

public class PurchasedPlanFragment extends FZLazyFetchListDataFragment<PurchasedPlanContract.Presenter, PurchasedPlanVH.PurchasedPlan>
        implements PurchasedPlanContract.View {
    @Override
    public FZBaseViewHolder<PurchasedPlanVH.PurchasedPlan> createViewHolder() {
        // Each call makes a new holder, each with its own loader options and date formatter.
        return new PurchasedPlanVH<>();
    }

    @Override
    public void onItemClick(View view, int i) {
    }
}
