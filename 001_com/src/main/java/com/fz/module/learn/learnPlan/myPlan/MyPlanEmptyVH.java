/*
 * Draws the empty state of the plan list and forwards taps on its add-plan area to a listener.
 * initView binds the views. bindData casts the item and hands it to bindEmpty, which sets tip
 * text, image, background and height from the item's type. The listener given at construction
 * receives each click.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Extends the raw BaseViewHolder, so bindData receives a plain Object and casts it to D itself.
 */
public class MyPlanEmptyVH<D extends MyPlanEmpty> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_tip)TextView mTvTip;
    @BindView(R.id.layout_add_new_plan)LinearLayout mLayoutAddNewPlan;
    @BindView(R.id.img_empty)ImageView mImgEmpty;
    @BindView(R.id.layout_empty)LinearLayout mLayoutEmpty;

    public interface MyPlanEmptyListener{
        void onAddNewPlan();
    }

    /**
     * Must be non-null, because onViewClicked calls it without a check.
     */
    private MyPlanEmptyListener listener;

    MyPlanEmptyVH(MyPlanEmptyListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 7192, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast succeeds only for MyPlanEmpty items. MyPlanFragment's adapter routes only those
        // to view type 2, which builds this holder.
        bindEmpty((D) o, pos);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7189, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_my_plan_empty;
    }

    @OnClick(R.id.layout_add_new_plan)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listener.onAddNewPlan();
    }

    public void bindEmpty(D empty, int pos){
        if (PatchProxy.proxy(new Object[]{empty, new Integer(pos)}, this, changeQuickRedirect, false, 7190, new Class[]{MyPlanEmpty.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // params is changed in place and then set back on the layout after the switch, so the new
        // height takes effect.
        ViewGroup.LayoutParams params = mLayoutEmpty.getLayoutParams();
        // A type other than 1, 2 or 3 matches no case. The tip, image, background and height then
        // keep whatever this recycled view last showed, and params is reapplied unchanged.
        switch (empty.type){
            // no learn plan at all
            case 2:
                mTvTip.setText(R.string.module_learn_no_learn_plan);
                mTvTip.setVisibility(View.VISIBLE);
                mImgEmpty.setVisibility(View.VISIBLE);
                mLayoutEmpty.setBackgroundResource(R.color.c9);
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                break;
            // no learn plan for today
            case 1:
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText(R.string.module_learn_no_today_learn_plan);
                mImgEmpty.setVisibility(View.VISIBLE);
                mLayoutEmpty.setBackgroundResource(R.color.c9);
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                break;
            // only the add-plan entry, without tip and image
            case 3:
                mTvTip.setVisibility(View.GONE);
                mImgEmpty.setVisibility(View.GONE);
                mLayoutEmpty.setBackgroundResource(android.R.color.white);
                // Type 3 wraps its content on white, unlike types 1 and 2, which fill the parent
                // on c9.
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                break;
        }
        mLayoutEmpty.setLayoutParams(params);
    }

}
