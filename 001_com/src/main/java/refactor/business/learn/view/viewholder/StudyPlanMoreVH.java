/*
 * Holder for a "more" tile in the study-plan list. It sizes its item view from the screen width
 * and binds nothing, since More carries no data.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

/**
 * 计划制定更多 vh
 */
public class StudyPlanMoreVH<D extends StudyPlanMoreVH.More> extends FZBaseViewHolder<D> {

  @Override
  public void initView(View itemView) {
    super.initView(itemView);
    // The item view must already have RecyclerView.LayoutParams, or this cast fails.
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // The width is 156/375 of the screen, and the height keeps a 156:82 ratio. For example, a 1080
    // px screen gives a width of 1080*156/375 = 449 and a height of 449*82/156 = 236, with integer
    // division truncating.
    int width = FZScreenUtils.getScreenWidth(context) * 156 / 375;
    int height = width * 82 / 156;
    params.width = width;
    params.height = height;
    params.rightMargin = FZScreenUtils.dp2px(context, 10);
    itemView.setLayoutParams(params);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fz_item_study_plan_more_item;
  }

  @Override
  public void bindData(D d, int position) {

  }

  public static class More {
  }
}
