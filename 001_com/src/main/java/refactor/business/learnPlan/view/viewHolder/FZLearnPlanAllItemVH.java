/*
 * View holder for one plan card in the all-plans list. bindData casts its input to FZLearnPlan,
 * then bindPlan fills the image, tag, title, progress count, action label and delete button. A
 * click on the delete button passes the last bound plan to the listener.
 */
package refactor.business.learnPlan.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZLearnPlanAllItemVH extends FZBaseViewHolder {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_action)
    TextView textAction;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.btn_del)
    RelativeLayout btnDel;

    /**
     * Last bound plan. onClick reads it, so it is null until bindPlan succeeds once.
     */
    FZLearnPlan plan;
    LearnPlanAllItemListener listener;

    /**
     * listener may be null, and then delete clicks do nothing.
     */
    public FZLearnPlanAllItemVH(LearnPlanAllItemListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_del)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_del) {
            if (listener != null) {
                listener.onDelete(plan);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_all_all;
    }

    @Override
    public void bindData(Object data, int position) {
        bindPlan((FZLearnPlan) data, position);
    }

    public void bindPlan(FZLearnPlan plan, int position) {
        // A null plan leaves the views showing whatever was bound before.
        if (plan != null) {
            this.plan = plan;
            // Only the first card gets a 10dp top gap. Other cards reset the padding to 0 because
            // recycled holders keep old padding.
            if (position == 0) {
                itemView.setPadding(0, FZScreenUtils.dp2px(context, 10) , 0, 0);
            } else {
                itemView.setPadding(0, 0 , 0, 0);
            }
            // The default background is used both as the placeholder and as the error image.
            FZImageLoadHelper.create().loadImage(this, imgBg, plan.pic, R.drawable.ic_learn_plan_default_bg, R.drawable.ic_learn_plan_default_bg);
            if (plan.isOfficial()) {
                textTag.setVisibility(View.GONE);
            } else {
                textTag.setVisibility(View.VISIBLE);
            }
            textTitle.setText(plan.title);
            if (plan.isJoined()) {
                textCount.setVisibility(View.VISIBLE);
                // For example, finish_courses 3 and total_courses 10 show "3 / 10".
                textCount.setText(plan.finish_courses + " / " + plan.total_courses);
            } else {
                textCount.setVisibility(View.GONE);
            }
            // The plan decides the action label text itself.
            plan.setStatus(textAction);
            // The delete button shows only while the plan is in edit mode.
            btnDel.setVisibility(plan.isEdit() ? View.VISIBLE : View.GONE);
        }
    }

    public interface LearnPlanAllItemListener {
        void onDelete(FZLearnPlan plan);
    }
}
