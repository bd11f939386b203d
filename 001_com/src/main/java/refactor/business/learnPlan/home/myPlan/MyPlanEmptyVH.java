/*
 * Shows one of three empty-state looks in the plan list, chosen by the type of a MyPlanEmpty item.
 * Taps on the add-new-plan area go to a listener supplied by the creator. bindData casts the item
 * and hands it to bindEmpty, which sets tip, image, background and height together.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.common.baseUi.FZBaseViewHolder;

public class MyPlanEmptyVH<D extends MyPlanEmpty> extends FZBaseViewHolder {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.layout_add_new_plan)
    LinearLayout mLayoutAddNewPlan;
    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Set once at construction and called on every tap of the add-new-plan layout.
     */
    private MyPlanEmptyListener listener;

    MyPlanEmptyVH(MyPlanEmptyListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object obj, int pos) {
        bindEmpty((D) obj, pos);
    }

    @OnClick(R.id.layout_add_new_plan)
    public void onViewClicked() {
        listener.onAddPlanClick();
    }

    public void bindEmpty(D empty, int pos) {
        // The params object is changed in place and set back at the end, because changing the
        // height field alone does not request a new layout.
        ViewGroup.LayoutParams lp = mLayoutEmpty.getLayoutParams();
        switch (empty.type) {
            // Types 1 and 2 differ only in the tip text; both fill the parent height on the
            // empty-state colour.
            case 1:
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText(R.string.my_plan_tip_not_add_plan);
                mImgEmpty.setVisibility(View.VISIBLE);
                mLayoutEmpty.setBackgroundResource(R.color.color_my_plan_empty);
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case 2:
                mTvTip.setText(R.string.my_plan_tip_today_not_study);
                mTvTip.setVisibility(View.VISIBLE);
                mImgEmpty.setVisibility(View.VISIBLE);
                mLayoutEmpty.setBackgroundResource(R.color.color_my_plan_empty);
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            // Type 3 hides the tip and image and shrinks the row to its content on the common
            // background.
            case 3:
                mTvTip.setVisibility(View.GONE);
                mImgEmpty.setVisibility(View.GONE);
                mLayoutEmpty.setBackgroundResource(R.color.color_common_background);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        // Any other type matches no case: the views keep their previous state and the unchanged
        // params are applied again.
        mLayoutEmpty.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_plan_empty;
    }

    public interface MyPlanEmptyListener {
        void onAddPlanClick();
    }
}
