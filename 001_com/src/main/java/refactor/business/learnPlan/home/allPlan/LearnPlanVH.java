/*
 * Shows one learning plan as a half-width grid card with a cover, title, join count, day count and
 * a status button. initView fixes the card height from the screen width, and bindData applies
 * padding by column and fills the views. Taps on the status button go to an optional
 * LearnPlanListener. In add mode every card offers selection; otherwise the button reflects
 * completion or study_status, and only study_status 0 makes it tappable for joining.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LearnPlanVH<D extends LearnPlan>
    extends FZBaseViewHolder<D> {
  @BindView(R.id.img_cover) ImageView mImgCover;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_join_count) TextView mTvJoinCount;
  @BindView(R.id.tv_days) TextView mTvDays;
  @BindView(R.id.tv_status) TextView mTvStatus;
  @BindView(R.id.img_add) ImageView mImgAdd;
  @BindView(R.id.tv_complete_status) TextView mTvCompleteStatus;

  /**
   * Both flags are fixed at construction; the no-argument constructor leaves both false.
   */
  private boolean hasBottomSpace, isAddMode;
  /**
   * May stay null, in which case status taps do nothing.
   */
  private LearnPlanListener listener;

  public LearnPlanVH() {
    this.hasBottomSpace = false;
  }

  private int itemSpacing;

  @Override
  public void initView(View rootView) {
    super.initView(rootView);

    // Half of this gap goes on each side of the seam between the two columns.
    itemSpacing = FZScreenUtils.dp2px(context, 7);

    // Two items per row; the height keeps an 87:46 ratio of the item width
    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
    // Evaluated left to right with integer division: with a 1080 px screen and 21 px spacing,
    // (1080 - 21) / 2 = 529, then 529 * 46 / 87 = 279 px.
    layoutParams.height = (FZScreenUtils.getScreenWidth(context) - itemSpacing) / 2 * 46 / 87;
    rootView.setLayoutParams(layoutParams);
  }

  public LearnPlanVH(boolean hasBottomSpace, boolean isAddMode) {
    this.hasBottomSpace = hasBottomSpace;
    this.isAddMode = isAddMode;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_layout_of_learn_plan;
  }

  public void setListener(LearnPlanListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindData(D item, int position) {
    // A null item hides the card instead of binding it.
    if (item == null) {
      itemView.setVisibility(View.GONE);
    } else {
      itemView.setVisibility(View.VISIBLE);
      // Even positions are the left column and pad on the right; odd positions pad on the left, so
      // the two halves of the spacing meet in the middle. With 21 px spacing each side gets 10 px.
      if (position % 2 == 0) {
        itemView.setPadding(0, 0, itemSpacing / 2, hasBottomSpace ? FZScreenUtils.dp2px(context, 10) : 0);
      } else {
        itemView.setPadding(itemSpacing / 2, 0, 0, hasBottomSpace ? FZScreenUtils.dp2px(context, 10) : 0);
      }

      // Cover corners use a 3 dp radius.
      FZImageLoadHelper.create().loadWithWidth(context, mImgCover, item.pic, FZScreenUtils.dp2px(context, 3));
      mTvTitle.setText(item.title);

      mTvJoinCount.setText(context.getString(R.string.learn_plan_join_count, item.joined_nums));
      mTvDays.setText(context.getString(R.string.how_many_days, item.days));

      // In add mode the status button always acts as a selection control, and completion is shown
      // through the separate mTvCompleteStatus view.
      if (isAddMode) {
        mTvStatus.setText(R.string.learn_plan_select);
        mTvStatus.setBackgroundResource(R.drawable.bg_purple_round_card);
        mTvStatus.setPadding(0, 0, FZScreenUtils.dp2px(context, 8), 0);
        mTvStatus.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mImgAdd.setVisibility(View.VISIBLE);
        mImgAdd.setBackgroundResource(R.drawable.bg_white_round_card);
        mImgAdd.setImageResource(R.drawable.checked_purple_light);
        mTvStatus.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onPlanSelect(item);
            }
          }
        });
        mTvCompleteStatus.setVisibility(item.isComplete() ? View.VISIBLE : View.GONE);
      } else {
        // Clears any listener left from a previous bind, so a recycled card is not tappable unless
        // study_status 0 sets one below.
        mTvStatus.setOnClickListener(null);
        // Completion takes precedence over study_status.
        if (item.isComplete()) {
          mTvStatus.setText(R.string.completed);
          mTvStatus.setBackgroundResource(R.drawable.bg_dark_round_card);
          mTvStatus.setPadding(0, 0, 0, 0);
          mTvStatus.setGravity(Gravity.CENTER);
          mImgAdd.setVisibility(View.GONE);
        } else {
          switch (item.study_status) {
            case 0:
              mTvStatus.setText(R.string.already_join);
              mTvStatus.setBackgroundResource(R.drawable.bg_purple_round_card);
              mTvStatus.setPadding(0, 0, FZScreenUtils.dp2px(context, 8), 0);
              mTvStatus.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
              mImgAdd.setVisibility(View.VISIBLE);
              mTvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (listener != null) {
                    listener.onPlanJoin(item);
                  }
                }
              });
              break;
            case 1:
              mTvStatus.setText(R.string.define_plan_cancel);
              mTvStatus.setBackgroundResource(R.drawable.bg_purple_round_card);
              mTvStatus.setPadding(0, 0, 0, 0);
              mTvStatus.setGravity(Gravity.CENTER);
              mImgAdd.setVisibility(View.GONE);
              break;
            case 2:
              mTvStatus.setText(2131820944);
              mTvStatus.setBackgroundResource(R.drawable.bg_dark_round_card);
              mTvStatus.setPadding(0, 0, 0, 0);
              mTvStatus.setGravity(Gravity.CENTER);
              mImgAdd.setVisibility(View.GONE);
              break;
          }
        }
      }
    }
  }

  /**
   * Receives select taps in add mode and join taps for plans with study_status 0.
   */
  public interface LearnPlanListener {
    void onPlanSelect(LearnPlan plan);

    void onPlanJoin(LearnPlan plan);
  }
}
