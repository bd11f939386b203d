/*
 * Card for one course inside a plan's horizontal strip. initView sets the card width from the
 * screen width. bindCourse sets padding by position, then the image, views text, title, subtitle,
 * a finished tag and the status layout. bindData casts its input to FZLearnPlan.LearnPlanCourse.
 */
package refactor.business.learnPlan.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZLearnPlanChildItemVH extends FZBaseViewHolder {
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.text_views)
    TextView textViews;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_sub_title)
    TextView textSubTitle;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_child_main;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // The width is the screen width minus 75dp. For example, at density 3 a 1080px screen
        // gives 1080 - 225 = 855px, so part of the next card stays visible.
        params.width = FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 75);
        rootLayout.setLayoutParams(params);
    }

    @Override
    public void bindData(Object data, int position) {
        bindCourse((FZLearnPlan.LearnPlanCourse) data, position);
    }

    public void bindCourse(FZLearnPlan.LearnPlanCourse course, int position) {
        if (course != null) {
            // The first card has 14dp on the left and 7dp on the right, and the last card the
            // reverse. Middle cards have 7dp on both sides, so neighbours sit 14dp apart. If
            // position is 0, the first-card rule wins even when isLastOne is set.
            if (position == 0) {
                itemView.setPadding(FZScreenUtils.dp2px(context, 14), 0, FZScreenUtils.dp2px(context, 7), 0);
            } else if (course.isLastOne) {
                itemView.setPadding(FZScreenUtils.dp2px(context, 7), 0, FZScreenUtils.dp2px(context, 14), 0);
            } else {
                itemView.setPadding(FZScreenUtils.dp2px(context, 7), 0, FZScreenUtils.dp2px(context, 7), 0);
            }
            FZImageLoadHelper.create().loadImage(this, imgBg, course.pic, R.drawable.default_img, R.drawable.default_img);
            textViews.setText(course.views);
            textTitle.setText(course.title);
            // A null sub_title shows as empty text, so no stale value from recycling remains.
            textSubTitle.setText(course.sub_title == null ? "" : course.sub_title);

            if (course.isFinished()) {
                textTag.setText("完成");
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.GONE);
            }
            // 只有 study_status 为 0 时显示状态布局
            switch (course.study_status) {
                // Values other than 0 to 2 leave the visibility as it was from the previous
                // binding.
                case 0:
                    layoutStatus.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    layoutStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    layoutStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
