/*
 * Assigns the seven view fields of a LearnPlanVH from views found by id under the given root, and
 * releases them in unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of
 * another type fails when the binding is built, and the field name in the message identifies which
 * one. After unbind the holder's views are null, so bindData must not run on it again.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnPlanVH_ViewBinding implements Unbinder {

  private LearnPlanVH target;

  public LearnPlanVH_ViewBinding(LearnPlanVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mTvCompleteStatus = Utils.findRequiredViewAsType(source, R.id.tv_complete_status, "field 'mTvCompleteStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnPlanVH target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvJoinCount = null;
    target.mTvDays = null;
    target.mTvStatus = null;
    target.mImgAdd = null;
    target.mTvCompleteStatus = null;
  }
}
