/*
 * Shows one "grow" learning plan as a full-width card with a cover, title, description and a
 * status button, inside a list built on FZBaseViewHolder. initView sizes the cover once from the
 * screen width, then bindData fills the views for each item and wires the cover tap. Both the
 * button style and the tap target depend on study_status: values 1 and 2 lead to the user's plan
 * detail, and any other value leads into the test flow.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LearnPlanGrowVH<D extends LearnPlanGrowVH.LearnPlanGrow>
    extends FZBaseViewHolder<D> {

  /**
   * Adds no fields to LearnPlan; it exists so this holder's type bound accepts only items of this
   * kind.
   */
  public static class LearnPlanGrow extends LearnPlan {}

  @BindView(R.id.img_cover) ImageView mImgCover;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_customized_plan) TextView mTvCustomizedPlan;
  @BindView(R.id.tv_description) TextView mTvDescription;

  @Override
  public int getLayoutId() {
    return R.layout.item_layout_of_learn_plan_grow;
  }

  @Override
  public void initView(View rootView) {
    super.initView(rootView);
    // Cover height follows the screen width at a 375:127 ratio
    ViewGroup.LayoutParams layoutParams = mImgCover.getLayoutParams();
    // Integer math truncates: a 1080 px wide screen gives 1080 * 127 / 375 = 365 px.
    layoutParams.height = FZScreenUtils.getScreenWidth(context) * 127 / 375;
    mImgCover.setLayoutParams(layoutParams);
  }

  @Override
  public void bindData(D item, int position) {
    // The radius is given in dp and converted to pixels here, so getImageRadius returns a dp
    // value.
    FZImageLoadHelper.create().loadWithWidth(context, mImgCover, item.pic, FZScreenUtils.dp2px(context, getImageRadius()));
    mTvTitle.setText(item.title);
    mTvDescription.setText(item.description);

    // The checks run in this order, so a plan with study_status 1 or 2 shows that status even when
    // isComplete is true. Each branch sets text, color, background and drawable, so a recycled
    // holder keeps none of the previous item's style.
    if (item.study_status == 1) {
      mTvCustomizedPlan.setText(R.string.define_plan_cancel);
      mTvCustomizedPlan.setTextColor(Color.WHITE);
      mTvCustomizedPlan.setBackgroundResource(R.drawable.bg_purple_round_card);
      mTvCustomizedPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    } else if (item.study_status == 2) {
      mTvCustomizedPlan.setText(R.string.study_paused);
      mTvCustomizedPlan.setTextColor(Color.WHITE);
      mTvCustomizedPlan.setBackgroundResource(R.drawable.bg_purple_round_card);
      mTvCustomizedPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    } else if (item.isComplete()){
      mTvCustomizedPlan.setText(R.string.completed);
      mTvCustomizedPlan.setTextColor(Color.WHITE);
      mTvCustomizedPlan.setBackgroundResource(R.drawable.bg_purple_round_card);
      mTvCustomizedPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    } else {
      mTvCustomizedPlan.setText(R.string.define_plan);
      mTvCustomizedPlan.setTextColor(ContextCompat.getColor(context, R.color.c8));
      mTvCustomizedPlan.setBackgroundResource(R.drawable.bg_white_round_stroke_card);
      mTvCustomizedPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_purple_dark, 0);
    }

    mImgCover.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The plan detail is opened by user_plan_id, and the tracking event is sent after the
        // activity is started.
        if (item.study_status == 1 || item.study_status == 2) {
          context.startActivity(AptIntent.create(FZIntentCreator.class).exclusivePlanDetailActivity(context, item.user_plan_id));
          FZSensorsTrack.trackEventWithPairs("myplan_click", "myplan_click_entrance", "学习页");
        } else {
          // 跳转测评
          if (item.isRated()) {
            // 测评报告
            context.startActivity(AptIntent.create(FZIntentCreator.class).dubTestReportRemoteActivity(context));
          } else {
            // 开始测评
            context.startActivity(AptIntent.create(FZIntentCreator.class).testStartActivity(context, "学习页"));
          }
        }
      }
    });
  }

  /**
   * Subclasses can override this to round the cover corners; 0 gives square corners.
   */
  public int getImageRadius() {
    return 0;
  }
}
