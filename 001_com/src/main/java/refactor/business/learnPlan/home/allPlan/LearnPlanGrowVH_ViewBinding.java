/*
 * Connects the four view fields of a LearnPlanGrowVH to views found by id under a root view, and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * when the binding is built rather than later in bindData.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnPlanGrowVH_ViewBinding implements Unbinder {

  private LearnPlanGrowVH target;

  public LearnPlanGrowVH_ViewBinding(LearnPlanGrowVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCustomizedPlan = Utils.findRequiredViewAsType(source, R.id.tv_customized_plan, "field 'mTvCustomizedPlan'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnPlanGrowVH target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvCustomizedPlan = null;
    target.mTvDescription = null;
  }
}
